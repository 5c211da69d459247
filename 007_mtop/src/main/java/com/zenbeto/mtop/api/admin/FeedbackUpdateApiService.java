/*
 * Passes one feedback record id to NotifyMesService.queryFeedbackUpdate, together with the
 * caller's user id and agent id from the auth token, and returns that service's result as it is.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.NotifyMesService;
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

@Service("feedbackUpdateApiService")
public class FeedbackUpdateApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(FeedbackUpdateApiService.class);
    @Resource
    private NotifyMesService notifyMesService;
    @SuppressWarnings("unchecked")
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        // Only userId and id are required here. agentId is copied into the map even when it is
        // null or empty.
        if (StringUtils.isEmpty(userId)||StringUtils.isEmpty(id)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},id={}", userId,id);
        Map<String, Object> par=new HashMap<>();
        par.put("userId",userId);
        // id is forwarded as the raw string with no numeric parsing, so any non-empty value
        // reaches the service.
        par.put("id",id);
        par.put("agentId", agentId);
        return notifyMesService.queryFeedbackUpdate(par);
    }
}
