package com.zenbeto.mtop.api.aop.pay;

import com.zenbeto.mtop.api.aop.AopCheckRequest;
import com.zenbeto.mtop.api.config.ApiFaceEnum;
import com.zenbeto.mtop.biz.util.ErrorMsgUtil;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ErrorMsgEnum;
import com.zenbeto.mtop.common.token.UserAuthToken;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Restricts seller-face apis to tokens whose role is 2, leaving the signIn and fastSignIn login
 * apis open. Any other face, and requests with a blank api name, always get SUCCESS.
 */
public class ApiSellerRoleCheckUtil {

    private static Logger log = LoggerFactory.getLogger(ApiSellerRoleCheckUtil.class);

    /**
     * seller的请求,进行角色判断
     *
     */
    public static MtopResult check(AopCheckRequest aopCheckRequest) {
        String fullApi = aopCheckRequest.getFullApi();
        if (StringUtils.isNotBlank(fullApi)) {
            // 不拦截登录接口
            if (!fullApi.startsWith("mtop.user.login.signIn") && !fullApi.startsWith("mtop.user.login.fastSignIn")) {
                ApiFaceEnum apiFaceEnum = aopCheckRequest.getApiServiceInfo().getApiFace();
                // Role 2 is also one of the roles the admin check accepts, so a role-2 token can
                // pass both checks.
                if (ApiFaceEnum.seller == apiFaceEnum && !isRoleSeller(aopCheckRequest.getUserAuthToken())) {
                    return ErrorMsgUtil.assembleMtopResult(ErrorMsgEnum.no_auth_access);
                }
            }
        }
        return MtopResult.SUCCESS;
    }

    /**
     * token的role是否为2 商户管理员
     *
     * @param userAuthToken token信息
     * @return 是否为seller user的role
     */
    private static boolean isRoleSeller(UserAuthToken userAuthToken) {
        // A missing token is denied rather than treated as an error.
        if (userAuthToken == null) {
            return false;
        }
        Byte role = userAuthToken.getRole();
        // Only role 2 passes; any other value is logged and denied.
        if (2 == role)  {
            return true;
        }

        log.warn(">>>only seller role allowed,>>>token="+userAuthToken);
        return false;
    }
}
