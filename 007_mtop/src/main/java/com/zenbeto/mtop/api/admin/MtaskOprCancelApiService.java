/*
 * Validates and forwards an admin cancel request for one item. The user and agent ids come from
 * the auth token, and id, onlineFlag and remarks come from the data store. If any of the five is
 * null or empty, the method returns PARAM_IS_NULL. Otherwise they go in a new map to
 * MtaskAdminService.updateMtaskOprCancel, and its result is passed back.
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

@Service(value = "mtaskOprCancelApiService")
public class MtaskOprCancelApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(MtaskOprCancelApiService.class);

    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        // This reads onlineFlag, not statusFlag as in the activation endpoint. Callers must send
        // the key under this exact name.
        String onlineFlag = param.get("onlineFlag");
        String remarks = param.get("remarks");
        // Whitespace-only values pass this check, because StringUtils.isEmpty only rejects null
        // and "".
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(agentId)
                || StringUtils.isEmpty(onlineFlag) || StringUtils.isEmpty(remarks)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},ids={}", userId, id);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("id", id);
        par.put("agentId", agentId);
        // onlineFlag is forwarded as text with no parsing, so any range check belongs to the
        // service.
        par.put("onlineFlag", onlineFlag);
        par.put("remarks", remarks);
        MtopResult result = mtaskAdminService.updateMtaskOprCancel(par);

        return result;
    }
}
