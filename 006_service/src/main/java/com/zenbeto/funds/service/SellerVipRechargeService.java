/*
 * Declares VIP recharge for a shop, keyed by shop id: a page init plus two payment routes, from
 * balance or by bank card.
 */
package com.zenbeto.funds.service;

import com.zenbeto.mtop.client.domain.MtopResult;

public interface SellerVipRechargeService {

    MtopResult initVipRechargePage(String shopId);

    MtopResult rechargeByBalance(String shopId, String vipCharges,
                                 String vipId, String rebate, String packageType,String rebateType);

    /**
     * Takes the balance route's fields plus bankCode, bankAccount and comment.
     */
    MtopResult rechargeByBankCard(String shopId, String vipCharges,
                                  String vipId, String bankCode, String bankAccount, String comment, String rebate, String packageType,String rebateType);

}
