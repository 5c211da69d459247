package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 充值审核
 *
 */
public interface RechargeAuditService {

	/**
	 * 充值审核
	 * @param orderNo
	 * @param id
	 * @param result
	 * @param remark
	 * @param userSort
	 * @return
	 */
	MtopResult  rechargeAudit(String orderNo, String id, String result, String remark, int userSort);

	/**
	 * 充值管理查询
	 * @param map
	 * @param o
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	MtopResult rechargeAll(Map<String, String> map, String o, int pageNo, int pageSize);

	/**
	 * 充值审核查询
	 * @param map
	 * @param o
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	MtopResult rechargeAuditAll(Map<String, String> map, String o, int pageNo, int pageSize);

	/**
	 * 资金充值充值导出
	 * @param map
	 * @param o
	 * @return
	 */
	MtopResult exportRechargeAll(Map<String, String> map, String o);
}
