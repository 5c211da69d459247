/*
 * Loads the data for the buyer's withdrawal start page, using only the user id from the auth
 * token. An empty or null id gives PARAM_IS_NULL; otherwise the withdraw service's result is
 * returned as is.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.funds.service.WithdrawService;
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
 * 采购商申请提现初始页面
 *
 */
@Service("buyerWithdrawInitPageApiService")
public class BuyerWithdrawInitPageApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(BuyerWithdrawInitPageApiService.class);

    @Resource
    private WithdrawService withdrawService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        String userId = request.getUserAuthToken().getId();

        // The id is logged before the check, so a missing id still leaves a log line showing it as
        // null or empty.
        logger.info("userId={}", userId);

        if (StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        return withdrawService.buyerWithdrawInitPage(userId);
    }
}
