/*
 * Starts a seller VIP recharge paid from the account balance. It requires the user id, pay
 * password, membership period type and type. It then forwards these, with the optional
 * rechargeType and payType, to SellerVipRechargeService.rechargeByBalance and returns its result.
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

@Service("sellerVipRechargeByBalanceApiService")
public class SellerVipRechargeByBalanceApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(SellerVipRechargeByBalanceApiService.class);

	@Resource
	private SellerVipRechargeService sellerVipRechargeApiService;
	
	public SellerVipRechargeByBalanceApiService() {
	}

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String payPwd = param.get("payPwd");
		String memberTimeType = param.get("memberTimeType");
		String type = param.get("type");
		String rechargeType = param.get("rechargeType");
		String payType = param.get("payType");
		// rechargeType and payType are not checked and may reach the service as null; an empty
		// value in any of the four checked fields returns the same PARAM_IS_NULL.
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(payPwd) || StringUtils.isEmpty(memberTimeType) || StringUtils.isEmpty(type)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// The pay password is passed on as received, with no check in this method beyond being
		// non-empty.
		return sellerVipRechargeApiService.rechargeByBalance(userId, payPwd, memberTimeType, type, rechargeType,payType);
	}

}
