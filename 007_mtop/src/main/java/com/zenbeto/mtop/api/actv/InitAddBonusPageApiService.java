/*
 * Forwards the caller's id from the auth token and taskNo from the request data to
 * JlMtaskService.initAddBonusPage. Both must be present first, and the service's result is
 * returned unchanged.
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

@Service("initAddBonusPageApiService")
public class InitAddBonusPageApiService implements ApiService {

    private final static Logger logger = LoggerFactory.getLogger(InitAddBonusPageApiService.class);
    @Resource
    private JlMtaskService jlMtaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String taskNo = param.get("taskNo");
        // Only null and "" count as missing here, so a taskNo made only of whitespace is still
        // forwarded.
        if(!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(taskNo)){

            logger.info("userId={},taskNo={}",userId,taskNo);
            // A new map per request gives the service exactly userId and taskNo, not the whole
            // data store.
            Map<String, Object> par = new HashMap<>();
            par.put("userId", userId);
            par.put("taskNo", taskNo);
            return jlMtaskService.initAddBonusPage(par);
        }
        // Missing values produce the PARAM_IS_NULL message and code, and the service is skipped.
        return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
    }
}
