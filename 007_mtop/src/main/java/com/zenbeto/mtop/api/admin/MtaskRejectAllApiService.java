/*
 * Rejects tasks in bulk for an admin. The user and agent ids come from the auth token, and ids
 * comes from the data store. All three must be non-empty. ids is then forwarded as one string to
 * MtaskAdminService.updateRejectAll, whose result is returned unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MtaskAdminService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 拒绝任务
 */
@Service(value="mtaskRejectAllApiService")
public class MtaskRejectAllApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(MtaskRejectAllApiService.class);

    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        // This endpoint reads the plural key "ids", not "id". The whole value stays one string,
        // and any splitting into separate ids is left to the service.
        String ids = param.get("ids");
        // An empty ids string stops the call with PARAM_IS_NULL, so the service never runs with
        // nothing to reject.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(ids) || StringUtils.isEmpty(agentId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},ids={}",userId,ids);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("ids", ids);
        // agentId from the token goes along with the ids, so the service can apply the rejection
        // under that agent.
        par.put("agentId", agentId);
        MtopResult result = mtaskAdminService.updateRejectAll(par);

        return  result;
    }
}
