/*
 * Returns the balance of the calling user by passing the user id from the request's auth token to
 * the fund manager service. No request parameters are read, and the id is not checked here.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.funds.service.FundManagerService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 余额查询
 */
@Service("balanceInquiryApiService")
public class BalanceInquiryApiService implements ApiService {
    @Resource
    private FundManagerService fundManagerService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        String userId = request.getUserAuthToken().getId();

        return fundManagerService.userByBalance(userId);
    }
}
