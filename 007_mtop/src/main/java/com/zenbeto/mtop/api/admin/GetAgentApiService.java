/*
 * Fetches one agent record. The requested id from the data store and the caller's user id from the
 * token are put into a map for AgentService.queryAgent, whose result is returned. If either value
 * is missing, the result is PARAM_IS_NULL.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.AgentService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("getAgentApiService")
public class GetAgentApiService implements ApiService {

    @Resource
    private AgentService agentService;

    @SuppressWarnings("unchecked")
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        if (StringUtils.isEmpty(id)||StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Only these two keys are forwarded, so other data store entries never reach the service.
        // The login-forbid call, by contrast, passes the whole map.
        Map<String, Object> par=new HashMap<>(16);
        par.put("userId",userId);
        par.put("id",id);
        return agentService.queryAgent(par);
    }
}
