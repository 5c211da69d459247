package com.zenbeto.mtop.api.aop.pay;

import com.zenbeto.mtop.api.aop.AopCheckRequest;
import com.zenbeto.mtop.api.config.ApiFaceEnum;
import com.zenbeto.mtop.biz.util.ErrorMsgUtil;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ErrorMsgEnum;
import com.zenbeto.mtop.common.token.UserAuthToken;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Guards admin-face apis, except those whose name starts with "mtop.admin.login". The token's role
 * must be 0, 1 or 2. In a second step, any api listed in the token extra "token_extra_apis" must
 * also be listed in "token_extra_api". An api absent from "token_extra_apis" is not limited by
 * either list. Other apis, and requests with a blank api name, always get SUCCESS.
 */
public class ApiAdminRoleCheckUtil {

    private static Logger log = LoggerFactory.getLogger(ApiAdminRoleCheckUtil.class);

    /**
     * admin的API请求,进行角色判断
     *
     */
    public static MtopResult check(AopCheckRequest aopCheckRequest) {
        String fullApi = aopCheckRequest.getFullApi();
        if (StringUtils.isNotBlank(fullApi)) {
            if (!fullApi.startsWith("mtop.admin.login")) {
                ApiFaceEnum apiFaceEnum = aopCheckRequest.getApiServiceInfo().getApiFace();
                if (ApiFaceEnum.admin == apiFaceEnum) {
                    UserAuthToken userAuthToken = aopCheckRequest.getUserAuthToken();
                    if (!isRoleAdmin(userAuthToken)) {
                        return ErrorMsgUtil.assembleMtopResult(ErrorMsgEnum.no_auth_access);
                    } else {
                        // Both extras are cast to String; a missing key yields null, which
                        // hasPermission treats as not listed.
                        String apiMethods = (String)userAuthToken.getExtra().get("token_extra_apis");
                        if (hasPermission(apiMethods,fullApi)) { //判断用户是否拥有访问接口权限
                            String apiMethod = (String)userAuthToken.getExtra().get("token_extra_api");
                            if (!hasPermission(apiMethod,fullApi)) { //判断用户是否拥有访问接口权限
                                return ErrorMsgUtil.assembleMtopResult(ErrorMsgEnum.no_auth_access);
                            }
                        }
                    }
                }
            }
        }
        return MtopResult.SUCCESS;
    }


    /**
     * token的role是否为0 超级管理员,或者role为1 普通管理员,或者role为2 商户管理员'
     *
     * @param userAuthToken token信息
     * @return 是否为admin user的role
     */
    private static boolean isRoleAdmin(UserAuthToken userAuthToken) {
        if (userAuthToken == null) {
            return false;
        }
        Byte role = userAuthToken.getRole();
        // Only roles 0, 1 and 2 pass; any other value is logged and denied.
        if ((0 != role) && (1 != role) &&(2 != role))  {
            log.warn(">>>only admin role allowed,>>>token="+userAuthToken);
            return false;
        }

        return true;
    }

    /**
     * 是否拥有这个api的权限
     *
     * @param apiMethods 允许访问的api
     * @param fullApi api
     * @return 是否拥有权限
     */
    private static boolean hasPermission(String apiMethods,String fullApi) {
        // A missing list grants nothing.
        if (apiMethods == null) {
            return false;
        }
        // Only the part of the api name before the first underscore is matched; "a.b.c_d" gives
        // "a.b.c", and a name without "_" is used whole.
        String api = (fullApi.split("_"))[0];
        // Pattern.quote makes the dots literal. The lookarounds require that the name is not
        // preceded by a letter, digit, dot or underscore and not followed by a letter, digit or
        // dot. So in "a.b.c,a.b.cd" the name "a.b.c" matches the first entry but not the start of
        // "a.b.cd", and it would not match inside "x.a.b.c".
        if (Pattern.compile("(?<![A-Za-z0-9._])" + Pattern.quote(api) + "(?![A-Za-z0-9.])").matcher(apiMethods).find())  {
            return true;
        }
        log.warn(">>>only has permission role allowed,>>>token="+fullApi);
        return false;
    }
}
