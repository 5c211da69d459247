/*
 * Reads the caller's id from the auth token, plus id and orderStatus from the request data. It
 * forwards all three in a new map to ReviewTaskOprService.queryZpDetail and returns its result as
 * is.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.ReviewTaskOprService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("getZpOprDetailApiService")
public class GetZpOprDetailApiService implements ApiService {



    @Resource
    private ReviewTaskOprService reviewTaskOprService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        String orderStatus = param.get("orderStatus");
        // All three values must be non-null and non-empty. For example, an absent orderStatus key
        // or an orderStatus of "" blocks the call.
        if(!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(id) && !StringUtils.isEmpty(orderStatus)){
            Map<String, Object> par = new HashMap<>();
            par.put("userId", userId);
            par.put("id", id);
            par.put("orderStatus", orderStatus);
            return reviewTaskOprService.queryZpDetail(par);
        }

        // The fallback result carries PARAM_IS_NULL's message and code; no exception is thrown.
        return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
    }
}
