/*
 * Handles an admin request to revise a funds record with a back amount. The id, backAmt and
 * version strings are all required. The version then becomes an int and the amount a BigDecimal,
 * and the map goes to the funds check service, whose result is returned as is.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.FundsCheckService;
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

@Service("reviseFundsApiService")
public class ReviseFundsApiService implements ApiService {

    @Resource
    private FundsCheckService fundsCheckService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();

        Map<String,String> param = request.getDataStore();
        String id = param.get("id");
        String backAmt = param.get("backAmt");
        String version = param.get("version");

        if(StringUtils.isEmpty(id)||StringUtils.isEmpty(backAmt)||StringUtils.isEmpty(version)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        Map<String, Object> par = new HashMap<String,Object>(16);
        par.put("userId", userId);
        par.put("id", id);
        par.put("version", Integer.parseInt(version));
        // BigDecimal keeps the exact decimal text, so "10.50" stays 10.50 with scale 2. A
        // malformed amount throws NumberFormatException, as a non-integer version does above, and
        // neither exception is caught here.
        par.put("backAmt", new BigDecimal(backAmt));

        return fundsCheckService.reviseFunds(par);
    }
}
