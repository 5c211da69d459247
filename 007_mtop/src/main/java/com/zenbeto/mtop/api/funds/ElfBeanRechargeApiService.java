/*
 * Recharges elf beans for the calling user from the amount and payment password in the request
 * parameters. The amount must parse as an integer and be a positive multiple of 10 before the
 * recharge service is called. Any other case returns an error result without reaching the service.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.funds.service.FundBcamRechargeService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 精灵豆充值
 *
 */
@Service("elfBeanRechargeApiService")
public class ElfBeanRechargeApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(ElfBeanRechargeApiService.class);

    @Resource
    private FundBcamRechargeService fundBcamRechargeService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {


        String userId = request.getUserAuthToken().getId();
        String amtStr = request.getParam("amt");
        String payPwd = request.getParam("payPwd");

        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(amtStr) || StringUtils.isEmpty(payPwd)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        int amt;
        try {
            // Any non-integer text, such as "12.5" or "abc", is caught and reported as
            // PAY_AMT_IS_ERROR instead of throwing.
            amt = Integer.valueOf(amtStr);
        } catch (NumberFormatException e) {
            return MtopResult.of(ExceptionMsgEnum.PAY_AMT_IS_ERROR.getMsg(), ExceptionMsgEnum.PAY_AMT_IS_ERROR.getCode());
        }

        // For example, 30 passes, while 25, 0 and -10 are all rejected.
        if (amt <= 0 || amt % 10 != 0) {
            return MtopResult.of(ExceptionMsgEnum.PAY_AMT_IS_ERROR.getMsg(), ExceptionMsgEnum.PAY_AMT_IS_ERROR.getCode());
        }

        // Logged only after validation, and without payPwd.
        logger.info("userId={},amtStr={}", userId, amtStr);

        return fundBcamRechargeService.balanceBcam(userId, amt, payPwd);
    }
}
