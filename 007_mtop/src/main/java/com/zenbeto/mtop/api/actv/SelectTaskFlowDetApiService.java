/*
 * Returns one points-flow detail record through JlMtaskFlowService.queryMtaskFlowDet. Both the
 * user id and the agent id are read from the auth token, and the detail id comes from dataStore.
 * All three must be non-empty before the query runs.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskFlowService;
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
 * 任务积分明细查询
 */
@Service(value = "selectTaskFlowDetApiService")
public class SelectTaskFlowDetApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(SelectTaskFlowDetApiService.class);

    @Resource
    private JlMtaskFlowService jlMtaskFlowService;

    /**
     * @param request {"dataStore":"{id:"xxxx"}",
     *                "auth":"{"id":"xxxxxxxx","token":"yyyyyyyy"}"}
     */
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        // agentId comes from the same token as userId. A token without an agent id makes every
        // call fail the check below.
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");               		//明细ID
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(agentId)
                || StringUtils.isEmpty(id)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Only userId is logged. agentId and the requested id do not appear in the log line.
        logger.info("userId={}", userId);
        Map<String, Object> par = new HashMap<String, Object>();
        par.put("userId", userId);
        par.put("agentId", agentId);
        par.put("id", id);
        return jlMtaskFlowService.queryMtaskFlowDet(par);
    }
}
