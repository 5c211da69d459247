/*
 * Handles a login password change. It requires the old password, the new password and its
 * confirmation, and returns REPEAT_PWD_ERROR when the two new values differ. Otherwise it passes
 * the user id and both passwords to SysUserService.modifyPwd and returns that result.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserService;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 描述:
 * 修改登录密码
 */
@Service("userLoginModifyPwdApiService")
public class UserLoginModifyPwdApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(UserLoginModifyPwdApiService.class);

    @Resource
    private SysUserService sysUserService;

    @Override
    public MtopResult api(MtopInnerRequest innerRequest) {

        Map<String, String> map = innerRequest.getDataStore();
        String oldPwd = map.get("oldPwd");
        String newPwd = map.get("newPwd");
        String confirmPwd = map.get("confirmPwd");
        String userId = innerRequest.getUserAuthToken().getId();

        // Only the user id is logged, before validation; none of the three password values is
        // written to the log.
        logger.info("userId={}", userId);

        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(oldPwd) || StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(confirmPwd)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // This runs after the empty check, so newPwd is non-null here. equals is exact and
        // case-sensitive, so comparing "Abc123" with "abc123" or "abc123 " returns
        // REPEAT_PWD_ERROR.
        if (!newPwd.equals(confirmPwd)){
            return MtopResult.of(ExceptionMsgEnum.REPEAT_PWD_ERROR.getMsg(),ExceptionMsgEnum.REPEAT_PWD_ERROR.getCode());
        }

        return sysUserService.modifyPwd(userId, oldPwd, newPwd);
    }
}
