/*
 * Takes the caller's id from the auth token and id from the request data. If both are non-empty,
 * it logs them and sends a map of the two to JlMtaskService.initSecondPage, returning that result
 * as is.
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

@Service("initSecondPageApiService")
public class InitSecondPageApiService implements ApiService {

    private final static Logger logger = LoggerFactory.getLogger(InitSecondPageApiService.class);
    @Resource
    private JlMtaskService jlMtaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        // Null and "" both fail the check, but a value like " " is passed on to the service.
        if(!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(id)){

            logger.info("userId={},id={}",userId,id);
            // The service receives only the two keys userId and id from this new map.
            Map<String, Object> par = new HashMap<>();
            par.put("userId", userId);
            par.put("id", id);
            return jlMtaskService.initSecondPage(par);
        }
        // The PARAM_IS_NULL message and code are returned when either value is missing.
        return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
    }
}
