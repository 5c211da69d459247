package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 资金调账
 * 
 */
public interface FundsCheckService {
	
	/**
	 * 查询资金修正
	 * 
	 * @param params
	 * @return
	 */
	MtopResult queryFundsCheckList( Map<String, Object> params);

	/**
	 * 资金修正
	 * @param params
	 * @return
	 */
	MtopResult reviseFunds(Map<String, Object> params);

	/**
	 *查询用户列表ID
	 * @param params
	 * @return
	 */
	MtopResult queryOprList(Map<String, Object> params);

	/**
	 * 拒绝修正
	 * @param params
	 * @return
	 */
	MtopResult backMoney(Map<String, Object> params);
	
}
