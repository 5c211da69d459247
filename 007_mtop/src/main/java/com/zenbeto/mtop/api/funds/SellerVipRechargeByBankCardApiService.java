/*
 * Submits a seller VIP recharge paid by bank card. It gathers the membership period, type, card
 * number, account holder name and picture URL, plus the optional remark, rechargeType and payType.
 * It requires the first five together with the user id and forwards all of them to
 * SellerVipRechargeService.rechargeByBankCard.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.funds.service.SellerVipRechargeService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("sellerVipRechargeByBankCardApiService")
public class SellerVipRechargeByBankCardApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(SellerVipRechargeByBankCardApiService.class);

	@Resource
	private SellerVipRechargeService sellerVipRechargeApiService;

	public SellerVipRechargeByBankCardApiService() {
	}

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String memberTimeType = param.get("memberTimeType");
		String type = param.get("type");
		String rechargeType = param.get("rechargeType");
		String payType = param.get("payType");
		String pictUrl = param.get("pictUrl");
		String remark = param.get("remark");
		String bankNo = param.get("bankNo");
		String userName = param.get("userName");
		// Unlike the balance variant, no pay password is read; the check covers the card number,
		// holder name and picture URL instead.
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(bankNo) || StringUtils.isEmpty(memberTimeType) || StringUtils.isEmpty(type)
				|| StringUtils.isEmpty(pictUrl) || StringUtils.isEmpty(userName)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// The argument order differs from the order the fields are read: bankNo and userName come
		// last, after rechargeType and payType, and must match rechargeByBankCard's parameter
		// order.
		return sellerVipRechargeApiService.rechargeByBankCard(userId, memberTimeType, type, pictUrl, remark, rechargeType,payType,bankNo,userName);
	}

}
