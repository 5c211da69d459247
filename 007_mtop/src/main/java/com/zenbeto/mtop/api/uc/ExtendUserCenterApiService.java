/*
 * Gathers the full personal center view for the signed-in user. Both the user id and the agent id
 * come from the same auth token, and SysUserService.extendUserCenter builds the result from the
 * pair.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.common.token.UserAuthToken;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 查询个人中心全部信息
 */
@Service("extendUserCenterApiService")
public class ExtendUserCenterApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(UpdateUserIDCardApiService.class);
    @Resource
    private SysUserService userService;//用户信息修改接口

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        UserAuthToken token = request.getUserAuthToken();
        String userId = token.getId();
        // The agent id is read from the token too, so a token without one is rejected just like a
        // token without a user id.
        String agentId = token.getAgentId();
        logger.info("userId={},agentId={}", userId, agentId);
        // Both values share one check and one answer, the PARAM_IS_NULL message and code.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(agentId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        return userService.extendUserCenter(userId, agentId);
    }
}
