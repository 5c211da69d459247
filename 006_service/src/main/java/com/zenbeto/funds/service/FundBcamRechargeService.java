package com.zenbeto.funds.service;

import com.zenbeto.mtop.client.domain.MtopResult;

public interface FundBcamRechargeService {
	
	/**
	 * 平台审核通过后进行充值操作
	 * @param userId
	 * @param fundPayId  流水号
	 * @param adminId
	 * @return
	 */
	MtopResult balanceBcam(String userId,int fundPayId,String adminId);

	/**
	 * money is an int here, unlike the String and BigDecimal amounts used elsewhere.
	 */
	MtopResult weiXinSavaBcan(String userId, int money, String remark);

}
