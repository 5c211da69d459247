/*
 * Lists spread configurations of one type by passing the token's user id and the data store's
 * spreadType to ChargeConfigService.querySpreadConfigList. If either value is null or empty,
 * PARAM_IS_NULL is returned and the service is not called.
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

@Service("getSpreadConfigListApiService")
public class GetSpreadConfigListApiService implements ApiService {
    @Resource
    private ChargeConfigService chargeConfigService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> param = request.getDataStore();
        String spreadType = param.get("spreadType");

        if(!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(spreadType)){
            Map<String, Object> par = new HashMap<>(16);
            par.put("userId", userId);
            // spreadType is forwarded as the raw request string. Any check on its allowed values
            // is left to the service.
            par.put("spreadType", spreadType);
            return chargeConfigService.querySpreadConfigList(par);
        }else {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
    }
}
