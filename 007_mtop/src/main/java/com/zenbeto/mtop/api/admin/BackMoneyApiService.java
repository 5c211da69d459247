/*
 * Requests a refund for one or more records. The ids value and the token's user id must both be
 * non-empty. Both then go in a map to the funds check service's backMoney, whose result is
 * returned.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.FundsCheckService;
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
 * 退款
 */
@Service("backMoneyApiService")
public class BackMoneyApiService implements ApiService {
    @Resource
    private FundsCheckService fundsCheckService;
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String ids = param.get("ids");
        if(StringUtils.isEmpty(ids) || StringUtils.isEmpty(userId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // ids stays the raw request string and is not split or parsed here, so its format is
        // whatever backMoney expects. The capacity of 16 equals HashMap's default.
        Map<String, Object> par = new HashMap<>(16);
        par.put("userId", userId);
        par.put("ids", ids);
        return fundsCheckService.backMoney(par);
    }
}
