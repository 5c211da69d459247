/*
 * Logs a user out by having the token helper delete the token tied to the incoming request, then
 * always returns success without checking any parameter.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.biz.util.UserTokenHelper;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import org.springframework.stereotype.Service;

/**
 * 用户登出
 */
@Service("userLogoutApiService")
public class UserLogoutApiService implements ApiService {
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        UserTokenHelper.deleteTokenByLogout(request.getMtopRequest());
        return MtopResult.success();
    }
}
