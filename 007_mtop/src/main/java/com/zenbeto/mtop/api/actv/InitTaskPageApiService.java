/*
 * Takes the caller's id from the auth token and mainTaskType from the request data, not a record
 * id like most handlers in this package. It logs both and passes them in a new map to
 * JlMtaskService.initTaskPage, returning that result unchanged.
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

@Service("initTaskPageApiService")
public class InitTaskPageApiService implements ApiService {
    private final static Logger logger = LoggerFactory.getLogger(InitTaskPageApiService.class);
    @Resource
    private JlMtaskService jlMtaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String mainTaskType = param.get("mainTaskType");
        // Either value null or "" ends the request early; " " passes and is forwarded.
        if(!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(mainTaskType)){

            logger.info("userId={},mainTaskType={}",userId,mainTaskType);
            // The map keys userId and mainTaskType are the names the service reads.
            Map<String, Object> par = new HashMap<>();
            par.put("userId", userId);
            par.put("mainTaskType", mainTaskType);
            return jlMtaskService.initTaskPage(par);
        }
        // The fallback result holds PARAM_IS_NULL's message and code.
        return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
    }
}
