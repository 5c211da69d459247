/*
 * Validates a membership recharge request and forwards it to FundManagerService.memberRechargee.
 * It checks the required fields first, then the amount field that matches the pay type. It then
 * parses and range-checks each amount that was sent. The first failure returns an error MtopResult
 * and nothing is forwarded.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.funds.service.FundManagerService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("memberRechargeApiService")
public class MemberRechargeApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(MemberRechargeApiService.class);

	@Resource
	private FundManagerService fundManagerService;

	public MemberRechargeApiService() {
	}

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		Map<String, String> param = request.getDataStore();
		String userId = request.getUserAuthToken().getId();
		String payPwd = param.get("payPwd");
		String memberTimeType = param.get("memberTimeType");
		String payType = param.get("payType");// 1是现金，2是皇家币
		String amtStr = param.get("amt");
		String bcamStr = param.get("bcam");
		logger.info("amtStr={},bcamStr={},memberTimeType={},payType={}", amtStr, bcamStr, memberTimeType, payType);
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(payPwd) || StringUtils.isEmpty(memberTimeType) || StringUtils.isEmpty(payType)) {
			// This check uses the mtop-level ExceptionMsgEnum by its full name, while the other
			// errors here come from the imported cmn ExceptionMsgEnum.
			return MtopResult.of(com.zenbeto.mtop.common.msg.ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
					com.zenbeto.mtop.common.msg.ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// Pay type 1 needs amt and 2 needs bcam; any other payType passes both checks and goes on
		// with whichever amounts were sent.
		if ("1".equals(payType) && StringUtils.isEmpty(amtStr)) {
			return MtopResult.of(ExceptionMsgEnum.VIP_ATM_MONEY.getMsg(), ExceptionMsgEnum.VIP_ATM_MONEY.getCode());
		}
		if ("2".equals(payType) && StringUtils.isEmpty(bcamStr)) {
			return MtopResult.of(ExceptionMsgEnum.VIP_BCMB_NUMBER.getMsg(), ExceptionMsgEnum.VIP_BCMB_NUMBER.getCode());
		}
		BigDecimal amt = null;
		if (StringUtils.isNotEmpty(amtStr)) {
			try {
				amt = new BigDecimal(amtStr);
			} catch (Exception e) {
				return MtopResult.of(ExceptionMsgEnum.VIP_ATM_MONEY.getMsg(), ExceptionMsgEnum.VIP_ATM_MONEY.getCode());
			}
			// Only negatives are rejected, so amt "0" passes and "-1" fails.
			if (amt.compareTo(BigDecimal.ZERO) == -1) {
				return MtopResult.of(ExceptionMsgEnum.VIP_ATM_MONEY.getMsg(), ExceptionMsgEnum.VIP_ATM_MONEY.getCode());
			}
		}
		// bcam defaults to 0 rather than null, while amt stays null when absent; a whitespace-only
		// bcamStr passes the empty check above but is skipped here, leaving 0.
		Integer bcam = 0;
		if (StringUtils.isNotBlank(bcamStr)) {
			try {
				bcam = Integer.parseInt(bcamStr);
			} catch (NumberFormatException e) {
				return MtopResult.of(ExceptionMsgEnum.VIP_BCMB_NUMBER.getMsg(), ExceptionMsgEnum.VIP_BCMB_NUMBER.getCode());
			}
			// Unlike amt, a bcam of zero is rejected.
			if (bcam <= 0) {
				return MtopResult.of(ExceptionMsgEnum.VIP_BCMB_NUMBER.getMsg(), ExceptionMsgEnum.VIP_BCMB_NUMBER.getCode());
			}
		}
		return fundManagerService.memberRechargee(userId, payPwd, memberTimeType, payType, amt, bcam);
	}

}
