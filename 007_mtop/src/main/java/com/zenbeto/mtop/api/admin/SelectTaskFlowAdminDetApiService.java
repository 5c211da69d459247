/*
 * Fetches the detail of one platform consumption flow record. The user and agent ids come from the
 * auth token and the record id from the data store, and JlMtaskFlowAdminService.queryMtaskFlowDet
 * receives all three.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.JlMtaskFlowAdminService;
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
 * @Description :平台消耗流水详情
 **/
@Service("selectTaskFlowAdminDetApiService")
public class SelectTaskFlowAdminDetApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SelectTaskFlowAdminDetApiService.class);

    @Resource
    private JlMtaskFlowAdminService jlMtaskFlowAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        // agentId is also taken from the token, so request data cannot supply or change it.
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        // All three values are required: an empty agentId on the token rejects the call with
        // PARAM_IS_NULL just as a missing record id does. The log line runs only after this check
        // passes.
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(agentId) || StringUtils.isEmpty(id)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={}",userId);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("agentId", agentId);
        par.put("id",id);
        return jlMtaskFlowAdminService.queryMtaskFlowDet(par);
    }
}
