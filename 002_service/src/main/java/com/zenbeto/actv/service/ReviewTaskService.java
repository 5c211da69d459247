package com.zenbeto.actv.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 助评任务服务类
 * 
 *
 */
public interface ReviewTaskService {

	/**
	 * 助评执行完成
	 * 
	 * @param params
	 * @return
	 */
	MtopResult saveAddEval(Map<String, Object> params);
	/**
	 * 批量助评完成
	 * 
	 * @param params
	 * @return
	 */
	MtopResult batchSaveAddEval(Map<String, Object> params);
	
	/**
	 * 助评任务详情
	 * 
	 * @param params
	 * @return
	 */
	MtopResult zPTaskDetail(Map<String, Object> params);
	
	/**
	 * 编辑/发布助评任务 加载页面进入的
	 * 
	 * @return
	 */
	MtopResult initZpPage();
	
	/**
	 * 批量审核助评任务 加载页面进入的
	 * 
	 * @param taskNo
	 * @return
	 */
	MtopResult batchAudit(String taskNo);
	
	
	/**
	 * 审核助评任务 加载页面进入的
	 * 
	 * @param taskNo
	 * @param status
	 * @param reason
	 * @return
	 */
	MtopResult audit(String taskNo, String status, String reason);
	
}
