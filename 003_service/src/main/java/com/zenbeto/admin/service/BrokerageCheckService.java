package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 佣金修正
 * 
 */
public interface BrokerageCheckService {
	
	/**
	 * 查询佣金修正
	 * 
	 * @param params
	 * @return
	 */
	MtopResult queryBrokerageCheckList(Map<String, Object> params);

	/**
	 * 佣金修正
	 * 
	 * @param params
	 * @return
	 */
	MtopResult reviseBrokerage(Map<String, Object> params);
	
}
