/*
 * Changes the status of a charge configuration. The operator id from the auth token, plus id and
 * status from the data store, are put in a map. That map is passed to the charge config service's
 * changeChargeConfigStatus.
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

@Service("changeChargeConfigStatusApiService")
public class ChangeChargeConfigStatusApiService implements ApiService {

    @Resource
    private ChargeConfigService chargeConfigService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        String status = param.get("status");
        // Only userId and status are checked. id is not, so a missing id is passed on as null.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(status)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Values stay strings; status is not parsed or range-checked before reaching the service.
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("id", id);
        par.put("status", status);
        return chargeConfigService.changeChargeConfigStatus(par);
    }

}
