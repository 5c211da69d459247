package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 系统消息通知
 * 
 */
public interface NotifyMesService {
	
	/**
	 * 创建通知信息
	 * 
	 * @param paramsMap
	 * @return
	 */
	MtopResult craetNotify(Map<String, Object> paramsMap);

	/**
	 * 查询系统通知
	 * @param paramsMap
	 * @return
	 */
	MtopResult queryNotityList(Map<String, Object> paramsMap);

	/**
	 * 查看反馈消息
	 * @param paramsMap
	 * @return
	 */
	MtopResult queryFeedbackList(Map<String, Object> paramsMap);

	/**
	 * 消息通知处理
	 * @param paramsMap
	 * @return
	 */
	MtopResult queryFeedbackUpdate(Map<String, Object> paramsMap);

	/**
	 * 删除消息
	 * @param paramsMap
	 * @return
	 */
	MtopResult deleteNotity(Map<String, Object> paramsMap);
	
	
}
