/*
 * Checks a user code for the logged-in operator. The operator id comes from the auth token, and
 * userCode and userType from the data store. The request is refused with PARAM_IS_NULL when the
 * operator id or userCode is empty; otherwise the user service's checkUser result is returned.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("checkUserApiService")
public class CheckUserApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(CheckUserApiService.class);

    @Resource
    private SysUserService userService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId =  request.getUserAuthToken().getId();
        Map<String, String> params = request.getDataStore();
        String userCode = params.get("userCode");
        String userType = params.get("userType");
        logger.info("userId={},userCode={},userType={}",userId,userCode,userType);
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(userCode)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode() );
        }
        // The operator id only gates the call and is not passed on. userType is unchecked and may
        // reach checkUser as null.
        return userService.checkUser(userCode, userType);
    }
}
