/*
 * Serves a paged feedback query. It reads the caller's user id and agent id from the auth token
 * and the filter and paging values from the request's data store. These go as one map to
 * NotifyMesService.queryFeedbackList, whose result is returned unchanged. Missing identity or
 * paging values short-circuit with a PARAM_IS_NULL result before anything is logged or queried.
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

@Service("feedbackListApiService")
public class FeedbackListApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(FeedbackListApiService.class);
    @Resource
    private NotifyMesService notifyMesService;
    @SuppressWarnings("unchecked")
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        String agentId =  request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        String opinion = param.get("opinion");
        String beginDate = param.get("beginDate");
        String endDate = param.get("endDate");
        String status = param.get("status");
        String pageSize = param.get("pageSize");
        String pageNo = param.get("pageNo");
        // Only userId, agentId and both paging values are required. opinion, status and the two
        // dates are optional and are put into the map even when null.
        if (StringUtils.isEmpty(userId)||StringUtils.isEmpty(pageSize)||StringUtils.isEmpty(pageNo)||StringUtils.isEmpty(agentId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},status={},beginDate={},endDate={}", userId,status,beginDate,endDate);
        Map<String, Object> par=new HashMap<>();
        par.put("userId",userId);
        par.put("opinion",opinion);
        par.put("status",status);
        par.put("beginDate",beginDate);
        par.put("endDate", endDate);
        par.put("agentId", agentId);
        // Paging values are converted to Integer here. A non-numeric value such as "abc" throws
        // NumberFormatException out of api instead of returning an error result.
        par.put("pageSize",Integer.parseInt(pageSize));
        par.put("pageNo",Integer.parseInt(pageNo));
        return notifyMesService.queryFeedbackList(par);
    }
}
