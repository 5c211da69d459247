/*
 * Checks the caller's id from the auth token, plus id and mainTaskType from the request data. It
 * then asks ReviewTaskOprService.queryZpOprDtl for a result, built from a map of userId and id.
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

@Service("getZpOprDtlApiService")
public class GetZpOprDtlApiService implements ApiService {



    @Resource
    private ReviewTaskOprService reviewTaskOprService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        String mainTaskType= param.get("mainTaskType");
        // mainTaskType only decides whether this branch runs, and the map built below holds just
        // two keys. An empty mainTaskType therefore yields the PARAM_IS_NULL result even when id
        // is valid.
        if(!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(id) && !StringUtils.isEmpty(mainTaskType)){
            Map<String, Object> par = new HashMap<>();
            par.put("userId", userId);
            par.put("id", id);
            return reviewTaskOprService.queryZpOprDtl(par);
        }

        // Returned without any service call whenever one of the three values is null or "".
        return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
    }
}
