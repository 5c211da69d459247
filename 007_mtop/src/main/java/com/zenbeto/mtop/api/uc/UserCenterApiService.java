/*
 * Returns the signed-in user's personal-centre data by passing the token's user id to
 * SysUserService.userCenter. No request data is read.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 描述:
 * 个人信息接口实现类
 */
@Service("userCenterApiService")
public class UserCenterApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(UpdateUserIDCardApiService.class);
    @Resource
    private SysUserService userService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        // Logging comes before the check, so a missing id is still logged, as userId=null when the
        // token id is null.
        logger.info("userId={}", userId);
        if (StringUtils.isEmpty(userId)) {
            // An empty token id ends the call here with PARAM_IS_NULL, and the service is not
            // queried.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        return userService.userCenter(userId);
    }
}
