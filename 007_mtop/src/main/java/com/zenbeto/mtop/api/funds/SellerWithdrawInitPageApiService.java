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

@Service("sellerWithdrawInitPageApiService")
public class SellerWithdrawInitPageApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SellerWithdrawInitPageApiService.class);
    @Resource
    private WithdrawService withdrawService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        logger.info("userId={}",userId);
        // Only null or "" is rejected here. The page service is never called without a user id.
        if (StringUtils.isEmpty(userId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        return withdrawService.sellerWithdrawInitPage(userId);
    }
}
