/*
 * Handles a quick sign-in where the phone number and an SMS code stand in for a password. The
 * request's mobile, identCode and userType are checked, the code is matched against a Redis entry
 * and that entry is deleted, and then the login service signs the user in with an empty password.
 * On success a mat token is created and saved for the user id, and a reduced profile map is
 * returned.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.biz.util.UserTokenHelper;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.cache.redis.RedisManagerImpl;
import com.zenbeto.uc.service.LoginService;
import com.zenbeto.uc.service.SysUserService;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 快速登录及注册，只校验手机号
 */
@Service("fastSignInApiService")
public class FastSignInApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(FastSignInApiService.class);

    @Resource
    private SysUserService sysUserService;//用户登录注册接口

    @Resource
    private RedisManagerImpl redisManager;//此处需要改为接口

    @Resource
    private LoginService loginService;//用户登录注册接口

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> param = request.getDataStore();
        String mobile = param.get("mobile");
        String identCode = param.get("identCode");
        String userType = param.get("userType");
        String loginIp = request.getMtopRequest().getIp();
        // All three fields are required; an empty value in any of them returns the PARAM_IS_NULL
        // result before any service call.
        if ((StringUtils.isEmpty(mobile)) || (StringUtils.isEmpty(identCode)) || (StringUtils.isEmpty(userType))) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("mobile={},loginIp={},userType={}", mobile, loginIp, userType);
        // When the service reports true for this mobile and userType, the request is rejected as
        // an unknown account.
        boolean checkMobile = sysUserService.checkUserUniqueByMobile(mobile, userType);
        if (checkMobile) {              //验证手机号
            return MtopResult.of(ExceptionMsgEnum.USE_UNKNOW_ACCOUNT.getMsg(), ExceptionMsgEnum.USE_UNKNOW_ACCOUNT.getCode());
        }
        //手机验证码
        String mobileCode = mobile + identCode;
        // The Redis key is the mobile followed by the code, for example "5550100" and "1234" give
        // "55501001234", so only the exact pair finds an entry.
        String code = (String) redisManager.getString(mobileCode).getModule();
        // A missing or different stored value fails the equals check.
        if (StringUtils.isBlank(mobileCode) || (!identCode.equals(code))) {
            return MtopResult.of(ExceptionMsgEnum.USE_PHONE_IDENTIFVING_CODE_IS_ERROR.getMsg(), ExceptionMsgEnum.USE_PHONE_IDENTIFVING_CODE_IS_ERROR.getCode());
        }
        // Deleting the key means a second request with the same code finds no entry and is
        // rejected.
        redisManager.del(mobileCode);
        MtopResult loginResult = loginService.login(userType, mobile, "", loginIp, true);
        if (loginResult.isSuccess()) {
            // Assumes the login data is a map of strings.
            Map<String, String> resultMap = (Map<String, String>) loginResult.getData();
            if (null != resultMap) {
                //生成 mat
                String tokenAndReturnMat = UserTokenHelper.createTokenAndReturnMat(resultMap, request.getMtopRequest());
                String id = resultMap.get("id");
                loginService.saveByMat(tokenAndReturnMat, id);
                // Only these eight fields reach the client, and absent keys are stored as null.
                Map<String, Object> result = new HashMap<>(16);
                result.put("photo", resultMap.get("photo"));
                result.put("userName", resultMap.get("userName"));
                result.put("vipStatus", resultMap.get("vipStatus"));
                result.put("problem", resultMap.get("problem"));
                result.put("completionIftion", resultMap.get("completionIftion"));
                result.put("mobile", resultMap.get("mobile"));
                result.put("vipEndDate", resultMap.get("vipEndDate"));
                result.put("payDatePed", resultMap.get("payDatePed"));
                return MtopResult.of(result);
            }
        }
        // A failed login, or a success with null data, is passed back unchanged.
        return loginResult;
    }
}
