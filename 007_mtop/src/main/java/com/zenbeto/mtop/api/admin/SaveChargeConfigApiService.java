/*
 * Saves a brokerage charge rule for an agent. It reads fifteen fields from the request and
 * requires all but id, minPrice and maxPrice. It converts the amounts to BigDecimal and the three
 * rates to ints, then passes the typed map, with the caller's token id, to the charge config
 * service. The price bounds are the only numeric fields that may be left out.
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

@Service("saveChargeConfigApiService")
public class SaveChargeConfigApiService implements ApiService {

    @Resource
    private ChargeConfigService chargeConfigService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();

        Map<String,String> param = request.getDataStore();
        String id = param.get("id");
        String configType = param.get("configType");
        String taskType = param.get("taskType");
        String platform = param.get("platform");
        String brokerageType = param.get("brokerageType");
        String item = param.get("item");
        String beginSymbol = param.get("beginSymbol");
        String endSymbol = param.get("endSymbol");
        String minPrice = param.get("minPrice");
        String maxPrice = param.get("maxPrice");
        String sellerBrokerage = param.get("sellerBrokerage");
        String agentId = param.get("agentId");
        String svipRate = param.get("svipRate");
        String vipRate = param.get("vipRate");
        String rate = param.get("rate");

        // Each term is a side-effect-free null-or-empty check, so the whole test is true whenever
        // any listed field is missing; minPrice and maxPrice are left out because they are
        // optional.
        if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(configType)||StringUtils.isEmpty(taskType)||
                StringUtils.isEmpty(platform)||StringUtils.isEmpty(brokerageType)||StringUtils.isEmpty(item)
                ||StringUtils.isEmpty(beginSymbol)||StringUtils.isEmpty(endSymbol)||StringUtils.isEmpty(sellerBrokerage)
                ||StringUtils.isEmpty(agentId)|StringUtils.isEmpty(svipRate)||StringUtils.isEmpty(vipRate)||StringUtils.isEmpty(rate)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        Map<String, Object> par = new HashMap<String,Object>();
        par.put("userId", userId);
        par.put("id", id);
        par.put("configType", configType);
        par.put("taskType", taskType);
        par.put("taskType", taskType);
        par.put("platform", platform);
        par.put("brokerageType", brokerageType);
        par.put("item", item);
        par.put("beginSymbol", beginSymbol);
        par.put("endSymbol", endSymbol);
        // An empty or absent bound is stored as null rather than zero, so a rule sent with only
        // maxPrice "100" gets minPrice null and maxPrice 100.
        par.put("minPrice", StringUtils.isEmpty(minPrice) ? null : new BigDecimal(minPrice));
        par.put("maxPrice", StringUtils.isEmpty(maxPrice) ? null : new BigDecimal(maxPrice));
        par.put("sellerBrokerage", new BigDecimal(sellerBrokerage));
        par.put("agentId", agentId);
        // The three rates must be whole-number text: "8" becomes 8, while "8.5" makes
        // Integer.parseInt throw NumberFormatException out of api, as a malformed sellerBrokerage
        // does above.
        par.put("svipRate", Integer.parseInt(svipRate));
        par.put("vipRate", Integer.parseInt(vipRate));
        par.put("rate", Integer.parseInt(rate));

        return chargeConfigService.saveChargeConfig(par);
    }
}
