/*
 * Handles an admin request to revise a brokerage record. It reads the record id and version from
 * the request's data store and rejects the call when either is missing. It then converts the
 * version to an int and passes both values, with the caller's token id, to the brokerage check
 * service, returning that service's result unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BrokerageCheckService;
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

@Service("reviseBrokerageApiService")
public class ReviseBrokerageApiService implements ApiService {

    @Resource
    private BrokerageCheckService brokerageCheckService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();

        Map<String,String> param = request.getDataStore();
        String id = param.get("id");
        String version = param.get("version");

        if(StringUtils.isEmpty(id)||StringUtils.isEmpty(version)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        Map<String, Object> par = new HashMap<String,Object>(16);
        par.put("userId", userId);
        par.put("id", id);
        // Integer.parseInt turns "3" into 3 but throws NumberFormatException for text such as
        // "v2", and that exception is not caught here.
        par.put("version", Integer.parseInt(version));

        return  brokerageCheckService.reviseBrokerage(par);
    }
}
