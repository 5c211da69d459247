/*
 * Looks up a single spread configuration by putting the token's user id and the data store's id
 * into a map and passing it to ChargeConfigService.querySpreadConfig. Both values must be
 * non-empty; otherwise PARAM_IS_NULL is returned without calling the service.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.ChargeConfigService;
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

@Service("getSpreadConfigApiService")
public class GetSpreadConfigApiService implements ApiService {
    @Resource
    private ChargeConfigService chargeConfigService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> param = request.getDataStore();
        String id = param.get("id");

        if(!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(id)){
            // The id stays a string, so a non-numeric id is not rejected at this layer. A capacity
            // of 16 equals HashMap's default.
            Map<String, Object> par = new HashMap<>(16);
            par.put("userId", userId);
            par.put("id", id);
            return chargeConfigService.querySpreadConfig(par);
        }else {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
    }
}
