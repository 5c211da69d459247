/*
 * Declares the fund operations for buyers and sellers: balance lookup, task payment and
 * cancellation, paged fund details, membership recharge, task lookup and a seller detail export,
 * all returning an MtopResult.
 */
package com.zenbeto.funds.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.math.BigDecimal;

public interface FundManagerService {
	
	public MtopResult userByBalance(String userId);
		
	/**
	 * 买手任务支付
	 * @param buyId
	 * @param taskId
	 * @return
	 */
	MtopResult taskPay(String buyId,String taskId,BigDecimal totalAmount,BigDecimal balance,BigDecimal servicefee,String rebateType, String paytype);

	MtopResult buyerFundsDetail(String buyId, String startTime,
			String endTime, String type, int pageNo, int pageSize);

	MtopResult sellerFundsDetail(String sellerId, String startTime,
			String endTime, String type, String rebateType,int pageNo, int pageSize);

	/**
	 * Takes the same total, balance and service fee trio as taskPay, plus a remark and rebateType.
	 */
	MtopResult cancelTask(String userId, BigDecimal totalAmount,
			BigDecimal balance, BigDecimal servicefee ,String remark,String rebateType);

	MtopResult VIPByDetails(String id);

	MtopResult findByTask(String taskId);

	MtopResult memberRechargee(String id, String memberId, String vipId,
			String rebateType, BigDecimal vipCharges, Integer type);

	MtopResult extendUserFundsDetail(String userId, String startTime,
									 String endTime, String type,int pageNo, int pageSize);

	/**
	 * Takes the same filters as sellerFundsDetail but no page number or page size.
	 */
	MtopResult exportSellerFundsDetail(String userId, String startTime, String endTime, String type, String rebateType);

}
