// Stand-in for the Taobao SDK class com.taobao.api.ApiException (the SDK is not on Maven Central).
package com.taobao.api;

/**
 * Stand-in for the Taobao SDK's exception class.
 * A failed call to the Taobao open platform: the call itself failed, or the platform answered an error.
 */
public class ApiException extends Exception {

	private static final long serialVersionUID = 1L;

	public ApiException(String message) {
		super(message);
	}

	public ApiException(Throwable cause) {
		super(cause);
	}
}
