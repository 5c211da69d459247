/*
 * Copies the request's api, version, ttid, mat and language into a new MtopMeta and derives the
 * terminal from ttid; MtopRespHelper calls it for every response it builds.
 */
package com.zenbeto.mtop.meta;

import com.zenbeto.mtop.client.domain.MtopRequest;
import com.zenbeto.mtop.common.util.TerminalUtil;

/**
 * 创建元数据
 *
 */
public class MtopMetaUtils {

	/**
	 * 创建元数据
	 */
	public static MtopMeta fillMeta(MtopRequest mtopRequest){
		MtopMeta meta=new MtopMeta();
		meta.setApi(mtopRequest.getApi());
		String ttid=mtopRequest.getTtid();
		meta.setTtid(ttid);
		meta.setV(mtopRequest.getV());
		meta.setMat(mtopRequest.getMat());
		// ttid is read once and reused, so the stored ttid and the terminal come from the same
		// value.
		meta.setTeminal(TerminalUtil.getTerminalByTTID(ttid));
		meta.setLang(mtopRequest.getNewLang());
		return meta;
	}
}
