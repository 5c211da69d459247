/*
 * Reads the seller permission details for the signed-in user. The id is taken only from the auth
 * token, and the lookup is done by SysUserService.querySellerPerm.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 获取卖方权限信息
 */
@Service("getSellerPermApiService")
public class GetSellerPermApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(GetSellerPermApiService.class);
    @Autowired
    private SysUserService userService;//用户信息修改接口

    @Override
    public MtopResult api(MtopInnerRequest request) {
        String userId = request.getUserAuthToken().getId();
        logger.info("userId={}", userId);
        // The id is logged before this check, so empty ids still appear in the log before
        // PARAM_IS_NULL is returned.
        if (StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        return userService.querySellerPerm(userId);
    }
}
