/*
 * Echoes the caller's Origin back with credentials allowed; a request without an Origin header
 * gets no CORS headers.
 */
package com.zenbeto.mtop.conroller.base;

import com.zenbeto.mtop.client.domain.MtopRequest;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

public class MtopCORSApiUtil {

	/**
	 * 请求带Origin时设置跨域响应头: 回写Origin, 允许携带cookie
	 */
	public static void setCORSSettingIfNeed(MtopRequest mtopRequest, HttpServletRequest request,
			HttpServletResponse response) {
		String origin = request.getHeader("Origin");
		if (StringUtils.isNotBlank(origin)) {
			// A credentialed CORS response cannot use the wildcard origin, so the exact Origin is
			// echoed.
			response.setHeader("Access-Control-Allow-Origin", origin);
			response.setHeader("Access-Control-Allow-Credentials", "true");
		}
	}
}
