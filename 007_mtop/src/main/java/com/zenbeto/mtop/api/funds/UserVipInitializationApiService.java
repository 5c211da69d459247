/*
 * Fetches a user's VIP initialization data. It reads the user id from the auth token, rejects null
 * or "" with PARAM_IS_NULL, and otherwise returns whatever FindUserInitialization.Initialization
 * produces for that id.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.funds.service.FindUserInitialization;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("userVipInitializationApiService")
public class UserVipInitializationApiService implements ApiService {

    @Resource
    private FindUserInitialization findUserInitialization;
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        if (StringUtils.isEmpty(userId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }else{
            // No other request parameters are read; the user id is the only input.
            return findUserInitialization.Initialization(userId);
        }

    }

}
