/*
 * Validates and forwards an admin request that changes an item's activation status. The user and
 * agent ids come from the auth token, and id, statusFlag and remarks come from the data store. All
 * five must be non-empty. The values then go in a fresh map to
 * MtaskAdminService.updateMtaskOprActivation, whose result is returned unchanged.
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

@Service(value = "mtaskOprActivationApiService")
public class MtaskOprActivationApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(MtaskOprActivationApiService.class);

    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        String statusFlag = param.get("statusFlag");
        String remarks = param.get("remarks");
        // remarks is required here, so an empty remark stops the update with PARAM_IS_NULL before
        // the service is reached.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(agentId)
                || StringUtils.isEmpty(statusFlag) || StringUtils.isEmpty(remarks)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},ids={}", userId, id);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("id", id);
        par.put("agentId", agentId);
        // statusFlag is passed as the raw string. This method does not check which values are
        // valid.
        par.put("statusFlag", statusFlag);
        par.put("remarks",remarks);
        MtopResult result = mtaskAdminService.updateMtaskOprActivation(par);

        return result;
    }
}
