/*
 * Looks up a single charge config. api requires the caller's token id and an id from the data
 * store, and returns PARAM_IS_NULL when either is null or empty. Otherwise it forwards both as
 * strings to ChargeConfigService.queryChargeConfig.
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

/**
 * 查询收费配置
 */
@Service("getChargeConfigApiService")
public class GetChargeConfigApiService implements ApiService {

    @Resource
    private ChargeConfigService chargeConfigService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> param = request.getDataStore();
        String id = param.get("id");
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String,Object> par=new HashMap<>(16);
        par.put("userId",userId);
        // id goes on as the raw string; unlike the paged endpoints, nothing here parses a number.
        par.put("id",id);

        return chargeConfigService.queryChargeConfig(par);
    }

}
