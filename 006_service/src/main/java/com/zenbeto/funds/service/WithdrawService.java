/*
 * Declares withdrawal for sellers and buyers, each with an init page and a request call, plus
 * withdrawStatus, which takes a full withdrawal record and returns an int.
 */
package com.zenbeto.funds.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.math.BigDecimal;
import java.util.Date;

public interface WithdrawService {

    MtopResult sellerWithdraw(String buyerId, String drawCash, String bankName,
                              String bankNumber, String userName, String callTelephone,String remark);
    
    /**
     * Takes the seller call's arguments plus type and title; the cash amount arrives as a String.
     */
    MtopResult buyerWithdraw(String buyerId, String drawCash, String bankName,
                             String bankNumber, String userName, String callTelephone,String remark, String type, String title);

	int withdrawStatus(String withdrawId, String userId, BigDecimal amount,
			String bankName, String bankNumber,
			BigDecimal rate, BigDecimal fee, BigDecimal balance, String phone,
			Date dateTime, String status, String title, int id,
			int operate, BigDecimal actualAmount, int adminId, String remark);

	MtopResult buyerWithdrawInitPage(String buyerId);

	MtopResult sellerWithdrawInitPage(String sellerId);




    
}
