/*
 * Resets a login password for a mobile number after a verification code check. The request's data
 * map supplies the mobile, the code, the new password and its repeat. All four must be non-empty
 * and the two passwords equal before any lookup runs. The account must already exist, and the code
 * stored in Redis under the key mobile-plus-code must equal the submitted code. On success that
 * Redis entry is deleted, and the user service performs the reset and supplies the returned
 * result.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.cache.redis.RedisManagerImpl;
import com.zenbeto.uc.service.SysUserService;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 重置密码
 */
@Service("userLoginResetPwdApiService")
public class UserLoginResetPwdApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(UserLoginResetPwdApiService.class);
    @Resource
    private SysUserService sysUserService;

    @Resource
    private RedisManagerImpl redisManager;

    @Override
    public MtopResult api(MtopInnerRequest innerRequest) {
        Map<String, String> map = innerRequest.getDataStore();
        String mobile = map.get("mobile");
        String identCode = map.get("identCode");
        String password = map.get("password");
        String repeatPwd = map.get("repeatPwd");
        logger.info("mobile={},identCode={}", mobile, identCode);
        if (StringUtils.isEmpty(mobile)
                || StringUtils.isEmpty(identCode)
                || StringUtils.isEmpty(password)
                || StringUtils.isEmpty(repeatPwd)) {
            // If any of the four fields is null or empty, the call ends here before the user
            // service or Redis is touched.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // This is an exact, case-sensitive comparison; both values are known to be non-null after
        // the check above.
        if (!repeatPwd.equals(password)) {
            return MtopResult.of(ExceptionMsgEnum.REPEAT_PWD_ERROR.getMsg(), ExceptionMsgEnum.REPEAT_PWD_ERROR.getCode());
        }
        // 检查用户是否存在  true->不存在  false->已存在
        if (sysUserService.checkUserUniqueByMobile(mobile, "")) {
            return MtopResult.of(ExceptionMsgEnum.USE_UNKNOW_ACCOUNT.getMsg(), ExceptionMsgEnum.USE_UNKNOW_ACCOUNT.getCode());
        }

        // The key is a plain concatenation: mobile "100" with code "42" gives "10042".
        String mobileCode = mobile + identCode;

        String code = (String) redisManager.getString(mobileCode).getModule();
        // 判断验证码是否正确
        if (StringUtils.isBlank(mobileCode)
                || !identCode.equals(code)
                ) {
            return MtopResult.of(ExceptionMsgEnum.USE_PHONE_IDENTIFVING_CODE_IS_ERROR.getMsg(), ExceptionMsgEnum.USE_PHONE_IDENTIFVING_CODE_IS_ERROR.getCode());
        }
        // The key is removed only after the code matches, so a failed attempt leaves the stored
        // code in place.
        redisManager.del(mobileCode);

        return sysUserService.resetPwd(mobile, "", password);
    }
}
