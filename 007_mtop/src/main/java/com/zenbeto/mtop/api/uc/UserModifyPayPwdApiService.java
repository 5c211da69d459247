/*
 * Changes a user's payment password after a verification code check. The new password and its
 * repeat come from the request's data map. The string used as the code-key prefix is built from
 * the request's userId, while the id passed to the service comes from the auth token. Empty fields
 * or mismatched passwords return error results before Redis is read. The code stored under
 * prefix-plus-code must equal the submitted code; the key is then deleted and the service's update
 * result is returned.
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
 * 修改支付密码
 */
@Service("userModifyPayPwdApiService")
public class UserModifyPayPwdApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(UserModifyPayPwdApiService.class);
    @Resource
    private SysUserService sysUserService;

    @Resource
    private RedisManagerImpl redisManager;

    @Override
    public MtopResult api(MtopInnerRequest innerRequest) {
        Map<String, String> map = innerRequest.getDataStore();
        String identCode = map.get("identCode");
        String newPwd = map.get("newPwd");
        String repeatPwd = map.get("repeatPwd");
        // This value is not part of the emptiness check below; only the token id is validated
        // there.
        String mobile = String.valueOf(innerRequest.getUserId());

        String userId = innerRequest.getUserAuthToken().getId();
        logger.info("identCode={},mobile={},userId={}", identCode, mobile, userId);
        if (StringUtils.isEmpty(identCode)
                || StringUtils.isEmpty(newPwd)
                || StringUtils.isEmpty(repeatPwd)
                || StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // This is an exact, case-sensitive comparison; both strings are non-null once the
        // emptiness check has passed.
        if (!repeatPwd.equals(newPwd)) {
            return MtopResult.of(ExceptionMsgEnum.REPEAT_PWD_ERROR.getMsg(), ExceptionMsgEnum.REPEAT_PWD_ERROR.getCode());
        }


        String mobileCode = mobile + identCode;

        String code = (String) redisManager.getString(mobileCode).getModule();
        // 判断验证码是否正确
        if (StringUtils.isBlank(mobileCode)
                || !identCode.equals(code)
                ) {
            return MtopResult.of(ExceptionMsgEnum.USE_PHONE_IDENTIFVING_CODE_IS_ERROR.getMsg(), ExceptionMsgEnum.USE_PHONE_IDENTIFVING_CODE_IS_ERROR.getCode());
        }
        // The key is deleted only after the code matches, so a rejected attempt leaves the stored
        // code usable.
        redisManager.del(mobileCode);

        // The token id, not the value used as the key prefix, selects whose payment password is
        // changed.
        return sysUserService.modifyPayPwd(userId, newPwd);
    }
}
