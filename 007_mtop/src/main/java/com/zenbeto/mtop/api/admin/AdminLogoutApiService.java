/*
 * Logs a back-office user out by deleting, through UserTokenHelper, the token tied to the incoming
 * request. It always returns a plain success result and reads or checks no request data.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.biz.util.UserTokenHelper;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 用户登出
 */
@Service("adminLogoutApiService")
public class AdminLogoutApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(AdminLogoutApiService.class);

    @Override
    public MtopResult api(MtopInnerRequest innerRequest) {
        UserTokenHelper.deleteTokenByLogout(innerRequest.getMtopRequest());
        return MtopResult.success();
    }
}
