package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 买家安全设置
 * 
 */
public interface BuyerPersonalDataAdminService {
	
	/**
	 * 个人资料查询
	 * 
	 * @param buyerId
	 * @return
	 */
	MtopResult fingBuBuyerPersonal( String buyerId);

	/**
	 * 个人资料修改
	 * @param buyerId 用户Id
	 * @param userMobile 手机
	 * @param name
	 * @param status
	 * @param remark  备注
	 * @return
	 */
	MtopResult userByPersonalUpdate(String buyerId, String userMobile, String name, int status,  String remark);

	/**
	 * 买家资金明细
	 * @param params
	 * @return
	 */
	MtopResult findByUserFund(Map<String, String> params);
	
	/**
	 * Takes the same Map<String, String> parameters as findByUserFund, so one map can be passed to
	 * both.
	 */
	MtopResult findByUserFundExcile(Map<String, String> params);
}
