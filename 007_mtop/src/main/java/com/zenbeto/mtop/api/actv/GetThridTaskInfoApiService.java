/*
 * Handles one request type. It takes the caller's id from the request's auth token and orgId from
 * the request data. When both are present, it passes them in a map to
 * JlMtaskService.getThridTaskInfo and returns that result unchanged.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskService;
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

@Service("getThridTaskInfoApiService")
public class GetThridTaskInfoApiService implements ApiService {

    private final static Logger logger = LoggerFactory.getLogger(GetThridTaskInfoApiService.class);
    @Resource
    private JlMtaskService jlMtaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String orgId = param.get("orgId");
        // StringUtils.isEmpty is true only for null or "". A missing orgId key fails this check,
        // but an orgId of " " passes through to the service.
        if(!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(orgId)){

            logger.info("userId={},orgId={}",userId,orgId);
            Map<String, Object> par = new HashMap<>();
            par.put("userId", userId);
            par.put("orgId", orgId);
            return jlMtaskService.getThridTaskInfo(par);
        }
        // Any empty value ends here with the PARAM_IS_NULL message and code, and the service is
        // not called.
        return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
    }
}
