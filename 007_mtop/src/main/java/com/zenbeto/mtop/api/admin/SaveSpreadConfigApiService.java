/*
 * Edits a spread configuration. It requires the caller id, popType and rewardType, then converts
 * the optional deadline, amt and rate to numbers. The resulting map goes to
 * ChargeConfigService.editSpreadConfig.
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

@Service("saveSpreadConfigApiService")
public class SaveSpreadConfigApiService implements ApiService {

    @Resource
    private ChargeConfigService chargeConfigService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        String popType = param.get("popType");
        String rewardType = param.get("rewardType");
        String deadline = param.get("deadline");
        String amt = param.get("amt");
        String rate = param.get("rate");
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(popType) || StringUtils.isEmpty(rewardType)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("id", id);
        par.put("popType", popType);
        par.put("rewardType", rewardType);
        // Optional numeric fields are added only when present, so the service finds no key at all,
        // rather than a null value, for an omitted one. deadline "30" becomes Integer 30.
        if (StringUtils.isNotEmpty(deadline)) {
            par.put("deadline", Integer.parseInt(deadline));
        }
        // BigDecimal keeps the given scale and exact value, e.g. amt "12.50" stays 12.50 rather
        // than a binary double.
        if (StringUtils.isNotEmpty(amt)) {
            par.put("amt", new BigDecimal(amt));
        }
        // rate is parsed as a whole number, so "5.5" throws NumberFormatException, whereas amt
        // accepts decimals.
        if (StringUtils.isNotEmpty(rate)) {
            par.put("rate", Integer.parseInt(rate));
        }

        return chargeConfigService.editSpreadConfig(par);
    }

}
