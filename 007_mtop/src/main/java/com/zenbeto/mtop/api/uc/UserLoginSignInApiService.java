/*
 * Logs a user in by mobile, password, user type and the caller's IP, with the login service doing
 * the credential check. On success it builds a token from the returned user map and the original
 * request, saves that token against the user id, and returns only a fixed subset of profile
 * fields. A failed login, or a successful one with no data, is passed back as the login service's
 * own result.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.biz.util.UserTokenHelper;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.LoginService;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 登录功能
 */
@Service("userLoginSignInApiService")
public class UserLoginSignInApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(UserLoginSignInApiService.class);

    @Resource
    private LoginService loginService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> map = request.getDataStore();
        String mobile = map.get("mobile");
        String password = map.get("password");
        String userType = map.get("userType");
        //用户来源ip
        String loginIp = request.getMtopRequest().getIp();
        // The IP is not checked; only mobile, password and userType must be non-empty.
        if (StringUtils.isEmpty(mobile)
                || StringUtils.isEmpty(password) || StringUtils.isEmpty(userType)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("mobile={},userType={}", mobile, userType);
        // The final false flag is passed through as is, and this result decides which of the two
        // return paths runs.
        MtopResult loginResult = loginService.login(userType, mobile, password, loginIp, false);
        if (loginResult.isSuccess()) {
            // The data is cast to a string map without a type check; keys missing from it simply
            // become null values in the response below.
            Map<String, String> resultMap = (Map<String, String>) loginResult.getData();
            if (null != resultMap) {
                // The token must be created before saveByMat, because the string this helper
                // returns is what gets stored against the user id.
                String tokenAndReturnMat = UserTokenHelper.createTokenAndReturnMat(resultMap, request.getMtopRequest());
                String id = resultMap.get("id");
                loginService.saveByMat(tokenAndReturnMat, id);
                // Only these nine fields reach the caller, and other entries such as id stay out
                // of the response; 16 is just the initial capacity.
                Map<String, Object> result = new HashMap<>(16);
                result.put("photo", resultMap.get("photo"));
                result.put("userName", resultMap.get("userName"));
                result.put("vipStatus", resultMap.get("vipStatus"));
                result.put("problem", resultMap.get("problem"));
                result.put("completionIftion", resultMap.get("completionIftion"));
                result.put("mobile", resultMap.get("mobile"));
                result.put("vipEndDate", resultMap.get("vipEndDate"));
                result.put("userType", resultMap.get("userType"));
                result.put("payDatePed", resultMap.get("payDatePed"));
                return MtopResult.of(result);
            }
        }
        return loginResult;
    }
}
