/*
 * Serves a paged charge-config listing. api collects configType (required), taskType, platform and
 * brokerageType (optional) and paging from the data store. It adds userId and agentId from the
 * auth token and hands the map to ChargeConfigService.queryChargeConfigList.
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
 * 查询收费配置列表分页查询
 */
@Service("getChargeConfigListApiService")
public class GetChargeConfigListApiService implements ApiService {

    @Resource
    private ChargeConfigService chargeConfigService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String,String> param = request.getDataStore();
        String configType = param.get("configType");
        String taskType = param.get("taskType");
        String platform = param.get("platform");
        String brokerageType = param.get("brokerageType");
        String pageSize = param.get("pageSize");
        String pageNo = param.get("pageNo");
        // Four values must be present: the token's userId, configType, pageSize and pageNo.
        // agentId is not checked, so a token without one produces a null agentId entry.
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(configType)
                ||  StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(pageNo) ){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String,Object> par=new HashMap<>(16);
        par.put("userId",userId);
        par.put("configType",configType);
        par.put("taskType",taskType);
        par.put("platform",platform);
        par.put("brokerageType",brokerageType);
        par.put("agentId",agentId);
        // pageSize "20" with pageNo "1" becomes Integer 20 and 1; a non-numeric value throws
        // NumberFormatException after the null check.
        par.put("pageSize",Integer.parseInt(pageSize));
        par.put("pageNo",Integer.parseInt(pageNo));
        return chargeConfigService.queryChargeConfigList(par);
    }

}
