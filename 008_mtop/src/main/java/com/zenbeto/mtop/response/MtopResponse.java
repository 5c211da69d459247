/*
 * Serializable envelope pairing an MtopMeta with an MtopResult. Both factories set only the
 * result, so meta stays null until a caller such as MtopRespHelper sets it.
 */
package com.zenbeto.mtop.response;

import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.meta.MtopMeta;

import java.io.Serializable;

/**
 * mtop response
 *
 */
public class MtopResponse implements Serializable{

	private static final long serialVersionUID = 6545357683421901732L;

	/**
	 * 元数据
	 */
	private MtopMeta meta;
	
	/**
	 * 请求结果
	 */
	private MtopResult result;
	
	public static MtopResponse of(MtopResult mtopResult){
		MtopResponse mtopResp=new MtopResponse();
		mtopResp.setResult(mtopResult);
		return mtopResp;
	}
	
	/**
	 * 构造mtop response
	 */
	public static MtopResponse of(Object model){
		// A runtime check, so an MtopResult typed as Object is used directly instead of being
		// wrapped again by MtopResult.of.
		if (model instanceof MtopResult) {
			return of((MtopResult) model);
		}
		MtopResponse mtopResp=new MtopResponse();
		mtopResp.setResult(MtopResult.of(model));
		return mtopResp;
	}
	
	public MtopMeta getMeta() {
		return meta;
	}

	public void setMeta(MtopMeta meta) {
		this.meta = meta;
	}

	public MtopResult getResult() {
		return result;
	}

	public void setResult(MtopResult result) {
		this.result = result;
	}

}
