/*
 * Handles a bulk change of a task's reward amount. It reads the user and agent ids from the auth
 * token and the task id and rewardrAmt from the request data, then checks the required values. It
 * passes all four in one map to MtaskAdminService.updateMtaskAddamt and returns that result.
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
 * 任务
 * 批量修改佣金
 *
 */
@Service("mtaskRewardrAmtApiService")
public class MtaskRewardrAmtApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(MtaskRewardrAmtApiService.class);
    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        String rewardrAmt = param.get("rewardrAmt");
        // Only userId, id and rewardrAmt are required, and agentId is not checked, so it can go
        // into the map as null. rewardrAmt stays a string and is neither parsed nor range-checked
        // here, so a value like "abc" reaches the service unchanged.
        if (StringUtils.isEmpty(userId)
                || StringUtils.isEmpty(id)
                || StringUtils.isEmpty(rewardrAmt)
                ) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},ids={}", userId, id);

        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);// 当前人id

        par.put("id", id);
        par.put("rewardrAmt", rewardrAmt);
        par.put("agentId", agentId);

        return mtaskAdminService.updateMtaskAddamt(par);

    }

}
