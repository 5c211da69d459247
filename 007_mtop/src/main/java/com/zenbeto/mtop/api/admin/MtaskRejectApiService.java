/*
 * Handles a task reject request. It reads the caller's user and agent ids from the auth token and
 * the task id and reason (remark) from the request data. If any of the four is null or empty, it
 * returns the PARAM_IS_NULL result. Otherwise it passes all four in one map to
 * MtaskAdminService.updateMtaskReject and returns that result unchanged.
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
 * 批量驳回
 *
 */
@Service("mtaskRejectApiService")
public class MtaskRejectApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(MtaskRejectApiService.class);
    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        String userId = request.getUserAuthToken().getId();

        Map<String, String> param = request.getDataStore();
        String agentId = request.getUserAuthToken().getAgentId();
        String id = param.get("id");
        String remark = param.get("remark");
        // StringUtils.isEmpty is true only for null and "", so a whitespace-only remark such as "
        // " still passes. The reject reason is required here, while the revoke call has no remark
        // at all.
        if (StringUtils.isEmpty(userId)
                || StringUtils.isEmpty(id)
                || StringUtils.isEmpty(agentId)
                || StringUtils.isEmpty(remark)
                ) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},id={},agentId={},remark={}", userId, id, agentId,remark);

        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);// 当前人id

        par.put("id", id);

        par.put("agentId",agentId);
        par.put("remark",remark);

        return mtaskAdminService.updateMtaskReject(par);

    }

}
