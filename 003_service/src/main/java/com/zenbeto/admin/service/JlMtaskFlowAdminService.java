package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.text.ParseException;
import java.util.Map;

/**
 * 任务流程管理后台
 * 
 */
public interface JlMtaskFlowAdminService {
	
	/**
	 * 提交
	 * @param params
	 * @return
	 */
	MtopResult queryMtaskFlowSave(Map<String, Object> params)throws ParseException;

	/** 转发任务
	 * @param params
	 * @return
	 */
	MtopResult queryMtaskFlowSend(Map<String, Object> params)throws ParseException;

	/**
	 * 查询任务流程
	 * @param params
	 * @return
	 */
	MtopResult queryMtaskFlowList( Map<String, Object> params);

	/**
	 * 任务流程报表
	 * @param params
	 * @return
	 */
	MtopResult queryMtaskFlowReport(Map<String, Object> params);

	/**
	 * 报表明细
	 * @param params
	 * @return
	 */
	MtopResult queryMtaskFlowDet(Map<String, Object> params);
	
}
