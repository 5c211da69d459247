/*
 * Builds an MtopResponse from either an MtopResult or any model object and always attaches
 * metadata derived from the same request through MtopMetaUtils.fillMeta.
 */
package com.zenbeto.mtop.response;

import com.zenbeto.mtop.client.domain.MtopRequest;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.meta.MtopMetaUtils;

/**
 * mtop响应静态工具
 *
 */
public class MtopRespHelper {

	/**
	 * 填充响应
	 */
	public static MtopResponse fillResponse(MtopRequest req, MtopResult result) {
		MtopResponse resp = MtopResponse.of(result);
		resp.setMeta(MtopMetaUtils.fillMeta(req));
		return resp;
	}
	
	/**
	 * 填充响应
	 */
	public static MtopResponse fillResponse(MtopRequest req, Object model) {
		// The static type picks this overload, but MtopResponse.of(Object) rechecks at runtime, so
		// an MtopResult passed as Object is still not rewrapped.
		MtopResponse resp = MtopResponse.of(model);
		resp.setMeta(MtopMetaUtils.fillMeta(req));
		return resp;
	}
}
