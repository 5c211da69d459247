package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 营销中心
 * 
 */
public interface CenterService {

	/**
	 * 获取营销中心综合数据
	 * @param params
	 * @return
	 */
	MtopResult queryCenterData(Map<String, Object> params);
	
	/**
	 * 获取营销中心资金充值
	 * @param params
	 * @return
	 */
	MtopResult queryRechargeData(Map<String, Object> params);
	
	/**
	 * 获取营销中心资金审核
	 * @param params
	 * @return
	 */
	MtopResult queryReviewData(Map<String, Object> params);
}
