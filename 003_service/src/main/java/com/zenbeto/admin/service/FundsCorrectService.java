package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 资金修正
 *
 */
public interface FundsCorrectService {

	/**
	 * 资金修正
	 * @param userId
	 * @param name
	 * @param phone
	 * @param bizType
	 * @param orderId
	 * @param orderType
	 * @param corrType
	 * @param operator
	 * @param channel
	 * @param money
	 * @param payType
	 * @param operator2
	 * @param remark
	 * @return
	 */
	MtopResult  saveFundsCorrect(String userId, String name, String phone, String bizType,
								 String orderId, String orderType, String corrType,
								 String operator, String channel, BigDecimal money,
								 String payType, String operator2, String remark);

	/**
	 * 资金修正列表查询
	 * @param map
	 * @param o
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	MtopResult fundsCorrectAll(Map<String, String> map, String o, int pageNo, int pageSize);

	/**
	 * 资金修正列表导出
	 * @param map
	 * @param o
	 * @return
	 */
	MtopResult exportFundsCorrectAll(Map<String, String> map, String o);

}
