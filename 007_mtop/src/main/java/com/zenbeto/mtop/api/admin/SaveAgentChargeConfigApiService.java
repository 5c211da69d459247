/*
 * Saves an agent's brokerage charge setting. It requires the caller's token id and an
 * agentBrokerage amount, converts the amount to BigDecimal, and passes it with the optional record
 * id to the charge config service, returning that result unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.ChargeConfigService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("saveAgentChargeConfigApiService")
public class SaveAgentChargeConfigApiService implements ApiService {

    @Resource
    private ChargeConfigService chargeConfigService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();

        Map<String,String> param = request.getDataStore();
        String id = param.get("id");
        String agentBrokerage = param.get("agentBrokerage");

        if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(agentBrokerage)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        Map<String, Object> par = new HashMap<String,Object>();
        par.put("userId", userId);
        par.put("id", id);
        // The amount keeps its written precision, so "0.35" stays 0.35; text that is not a decimal
        // number makes the constructor throw NumberFormatException, which is not caught here.
        par.put("agentBrokerage", new BigDecimal(agentBrokerage));

        return chargeConfigService.saveAgentChargeConfig(par);
    }
}
