/*
 * Declares one payment call taking an order, subject, fee as a String, remark and type.
 */
package com.zenbeto.funds.service;

import com.zenbeto.mtop.client.domain.MtopResult;

public interface WeiCharRechargeByVipService {
		
	MtopResult wechatPayPreson(String temporaryOrder, String subject, String total_fee, String remark, String type);

}
