/*
 * Serves a paged brokerage-check listing. api copies twelve strings from the data store and
 * requires pageNo, pageSize and status. It forwards a map keyed by the same names, plus the
 * token's userId, to BrokerageCheckService.queryBrokerageCheckList. Only the two page values are
 * converted to Integer; the other filters stay strings, and absent ones are stored as null entries
 * rather than left out.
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

/**
 * 查询申报列表分页查询
 */
@Service("getBrokerageCheckListApiService")
public class GetBrokerageCheckListApiService implements ApiService {

    @Resource
    private BrokerageCheckService brokerageCheckService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> param = request.getDataStore();
        String userNo = param.get("userNo");
        String userName = param.get("userName");
        String mobile = param.get("mobile");
        String shopName = param.get("shopName");
        String sellerType = param.get("sellerType");
        String taskNo = param.get("taskNo");
        String oprNo = param.get("oprNo");
        String near = param.get("near");
        String subBrokerage = param.get("subBrokerage");
        String pageNo = param.get("pageNo");
        String pageSize = param.get("pageSize");
        String status = param.get("status");
        // status is the only mandatory filter. The check has to run before parseInt, so a missing
        // page value yields PARAM_IS_NULL instead of a NumberFormatException from parseInt(null).
        if(StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(status) ){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String,Object> par=new HashMap<>(16);
        par.put("userId",userId);
        par.put("userNo",userNo);
        par.put("userName",userName);
        par.put("mobile",mobile);
        par.put("shopName",shopName);
        par.put("sellerType",sellerType);
        par.put("taskNo",taskNo);
        par.put("oprNo",oprNo);
        par.put("near",near);
        par.put("status",status);
        par.put("subBrokerage",subBrokerage);
        // pageNo "3" and pageSize "10" become Integer 3 and 10; non-numeric text throws
        // NumberFormatException out of api.
        par.put("pageNo",Integer.parseInt(pageNo));
        par.put("pageSize",Integer.parseInt(pageSize));
        return brokerageCheckService.queryBrokerageCheckList(par);
    }

}
