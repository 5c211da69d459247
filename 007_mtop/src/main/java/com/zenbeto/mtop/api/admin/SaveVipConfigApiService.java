/*
 * Saves the VIP pricing configuration. All seven rate, price and bean values must be present. They
 * are converted to numbers and forwarded, with the caller id and the optional record id, to
 * ChargeConfigService.saveVipConfig.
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

@Service("saveVipConfigApiService")
public class SaveVipConfigApiService implements ApiService {

    @Resource
    private ChargeConfigService chargeConfigService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        String rate = param.get("rate");
        String vipRate = param.get("vipRate");
        String svipRate = param.get("svipRate");
        String halfPrice = param.get("halfPrice");
        String price = param.get("price");
        String halfBeans = param.get("halfBeans");
        String beans = param.get("beans");

        // id is the only request value that may be missing; it is forwarded as null in that case.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(rate) || StringUtils.isEmpty(vipRate) ||
                StringUtils.isEmpty(svipRate) || StringUtils.isEmpty(halfPrice) || StringUtils.isEmpty(price) ||
                StringUtils.isEmpty(halfBeans) || StringUtils.isEmpty(beans)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("id", id);
        // Rates and bean counts are parsed as int and prices as BigDecimal, so price "19.90" stays
        // exact while halfBeans "9.5" throws NumberFormatException. Conversion runs after the
        // emptiness check, so a present but malformed value escapes as an exception rather than a
        // PARAM_IS_NULL result.
        par.put("rate", Integer.parseInt(rate));
        par.put("vipRate", Integer.parseInt(vipRate));
        par.put("svipRate", Integer.parseInt(svipRate));
        par.put("halfPrice", new BigDecimal(halfPrice));
        par.put("price", new BigDecimal(price));
        par.put("halfBeans", Integer.parseInt(halfBeans));
        par.put("beans", Integer.parseInt(beans));

        return chargeConfigService.saveVipConfig(par);
    }

}
