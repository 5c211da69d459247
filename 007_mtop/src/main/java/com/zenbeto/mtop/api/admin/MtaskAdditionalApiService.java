/*
 * Applies an additional-item update to a task for the logged-in user. The user id and agent id
 * come from the auth token and the task id comes from the data store. All three go in a map to
 * MtaskAdminService.updateMtaskAdditional, whose result is returned.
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
 * 附加项服务Api
 *
 */
@Service("mtaskAdditionalApiService")
public class MtaskAdditionalApiService implements ApiService
{

    private static final Logger logger = LoggerFactory.getLogger(MtaskAdditionalApiService.class);
    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String,String> param = request.getDataStore();
        String id = param.get("id");
        // All three values are required. If any one is null or empty, the call returns
        // PARAM_IS_NULL before it logs anything or calls the service.
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(agentId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // The user and task id are logged only after the check, so a rejected call leaves no log
        // line here.
        logger.info("userId={},ids={}",userId,id);
        Map<String,Object> par = new HashMap<>();
        par.put("userId",userId);
        par.put("id",id);
        par.put("agentId",agentId);
        return mtaskAdminService.updateMtaskAdditional(par);
    }
}
