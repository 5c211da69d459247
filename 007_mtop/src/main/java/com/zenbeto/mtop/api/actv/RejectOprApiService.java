/*
 * Reads the caller's id from the auth token, plus id and spReason from the request data. It logs
 * all three and forwards them in a new map to JlMtaskOprService.reject, returning its result.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskOprService;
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

@Service("rejectOprApiService")
public class RejectOprApiService implements ApiService {

    private final static Logger logger = LoggerFactory.getLogger(RejectOprApiService.class);
    @Resource
    private JlMtaskOprService jlMtaskOprService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        String spReason = param.get("spReason");
        // spReason must be non-empty as well, so a reject request without a reason never reaches
        // the service. A reason of " " still passes.
        if(!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(id) && !StringUtils.isEmpty(spReason)){

            // The reason text is written to the info log along with both ids.
            logger.info("userId={},id={},spReason={}",userId,id,spReason);
            Map<String, Object> par = new HashMap<>();
            par.put("userId", userId);
            par.put("id", id);
            par.put("spReason", spReason);
            return jlMtaskOprService.reject(par);
        }
        // If any of the three values is null or "", the PARAM_IS_NULL message and code are
        // returned instead.
        return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
    }
}
