package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 买家任务资金情况
 * 
 */
public interface BuyerTaskSituationService {
	
	/**
	 * 买家任务情况查询
	 * 
	 * @param params
	 * @return
	 */
	MtopResult findByTaskSituation( Map<String, String> params);

	/**
	 * 任务收益记录
	 * @param buyerId
	 * @return
	 */
	MtopResult findByoperationDetails(String buyerId);

	/**
	 * 任务收益明细推广任务查询
	 * @param taskNo
	 * @param buyerId
	 * @param dataId
	 * @return
	 */
	MtopResult findBypromotionQuery(String taskNo, String buyerId, String dataId);

	/**
	 * 推广任务支出情况
	 * @param taskNo
	 * @param buyerId
	 * @param dataId
	 * @return
	 */
	MtopResult findByBonusDetails(String taskNo, String buyerId, String dataId);

	/**
	 * 任务收益明细推广任务查询合计用户ID
	 * @param buyerId
	 * @return
	 */
	MtopResult findBypromotionQueryTotal(String buyerId);
	
	
}
