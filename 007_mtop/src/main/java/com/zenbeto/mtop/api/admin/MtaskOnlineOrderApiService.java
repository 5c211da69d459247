/*
 * Validates and forwards an admin request to put an order online. The caller's user id and agent
 * id come from the auth token, and the order fields come from the request data store. A missing
 * user id, agent id, id or timeEnd returns the PARAM_IS_NULL result at once. Otherwise every value
 * is copied into a new map, handed to MtaskAdminService.updateMtaskOrderOnline, and that service's
 * result is returned unchanged.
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
 * @Description: 管理端管理员修改订单上线
 */
@Service(value="mtaskOnlineOrderApiService")
public class MtaskOnlineOrderApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(MtaskOnlineOrderApiService.class);

    /**
     * Spring injects this service. The class keeps no per-request state, so one bean serves all
     * calls.
     */
    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        // Both ids are read from the token before any check, so a request without a token throws
        // here instead of returning PARAM_IS_NULL.
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        String searchKeyword = param.get("searchKeyword");
        String searchKeyword2 = param.get("searchKeyword2");
        String timeEnd = param.get("timeEnd");
        // The two search keywords, keywordInfo, photoInfo and content are optional. An absent key
        // gives null from the map, and that null is put into the parameters as is.
        String keywordInfo = param.get("keywordInfo");
        String photoInfo = param.get("photoInfo");
        String content = param.get("content");
        // StringUtils.isEmpty rejects null and "" but accepts whitespace, so a timeEnd of " "
        // passes. The service receives timeEnd as raw text.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(agentId)
                || StringUtils.isEmpty(timeEnd)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},ids={}",userId,id);
        // The key names must match what updateMtaskOrderOnline reads. agentId is taken from the
        // token, not from client data.
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("id", id);
        par.put("searchKeyword", searchKeyword);
        par.put("searchKeyword2", searchKeyword2);
        par.put("timeEnd", timeEnd);
        par.put("keywordInfo", keywordInfo);
        par.put("photoInfo", photoInfo);
        par.put("content", content);
        par.put("agentId", agentId);
        MtopResult result = mtaskAdminService.updateMtaskOrderOnline(par);

        return  result;
    }
}
