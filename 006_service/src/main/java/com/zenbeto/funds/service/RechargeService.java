/*
 * Declares seller recharge operations: an init-page lookup and a bank recharge call, plus
 * rechargeStatus, which returns an int.
 */
package com.zenbeto.funds.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Date;

public interface RechargeService {

    /**
     * Amount and fee arrive as strings, while createTime is a Date and updateTime a String.
     */
    int rechargeStatus(String rechargeId, String bankAccount,
                       String bankUserName, String idCard, String bankCode,
                       String bankType, String amont, String fee, Date createTime,
                       String userId, String updateUserId, String updateTime);

    MtopResult sellerRechargeInitPage(String buyerId);

    MtopResult sellerRecharge(String buyerId, String banId, String amount,
                              String bankCode, String bankNo,String idCard, String bankUserName);
}
