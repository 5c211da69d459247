/*
 * Declares four operations that take a Map of request parameters and return an MtopResult; the
 * save and send variants declare ParseException, which callers must catch or propagate.
 */
package com.zenbeto.actv.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.text.ParseException;
import java.util.Map;

/**
 * 现金试用任务执行信息服务类
 * 
 *
 */
public interface JlMtaskFlowService {
	
	public MtopResult queryMtaskFlowSave(Map<String, Object> params) throws ParseException;
	public MtopResult queryMtaskFlowSend(Map<String, Object> params) throws ParseException;
	public MtopResult queryMtaskFlowList(Map<String, Object> params);
	public MtopResult queryMtaskFlowDet(Map<String, Object> params);
	
}
