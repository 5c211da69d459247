/*
 * Deletes one message-center notice for the caller. The notice id comes from the request data,
 * while user id and agent id come from the auth token. All three must be non-empty and are passed
 * together to the user service.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.common.token.UserAuthToken;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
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
 * 删除消息中心
 */
@Service("userNotityCenterDelApiService")
public class UserNotityCenterDelApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(UserNotityCenterDelApiService.class);

    @Resource
    private SysUserService userService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        UserAuthToken token = request.getUserAuthToken();
        String userId = token.getId();
        String agentId = token.getAgentId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");

        logger.info("userId={},agentId={}", userId, agentId);
        // The token-based ids are checked as well as the request id, so a token without an agent
        // id gets the missing-parameter error.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(agentId)
                || StringUtils.isEmpty(id)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // Unlike the paging values of the list call, the notice id stays a string.
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("agentId", agentId);
        par.put("id", id);
        // The service's result, success or failure, is returned unchanged.
        return userService.queryNotityDel(par);
    }
}
