/*
 * Packs the caller's id from the auth token and id from the request data into a new map. It hands
 * the map to AdBuyerTaskService.initFourthPage and returns its result; both values must be present
 * before the call.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.AdBuyerTaskService;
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

@Service("initBuyerFourPageApiService")
public class InitBuyerFourPageApiService implements ApiService {

    private final static Logger logger = LoggerFactory.getLogger(InitBuyerFourPageApiService.class);
    @Resource
    private AdBuyerTaskService adBuyerTaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        // If either value is null or "", the log line and the call are both skipped. A value of "
        // " counts as present.
        if(!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(id)){

            logger.info("userId={},id={}",userId,id);
            // The keys userId and id are the names the service reads from this map.
            Map<String, Object> par = new HashMap<>();
            par.put("userId", userId);
            par.put("id", id);
            return adBuyerTaskService.initFourthPage(par);
        }
        // The fallback carries PARAM_IS_NULL's message and code in place of a service result.
        return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
    }

}
