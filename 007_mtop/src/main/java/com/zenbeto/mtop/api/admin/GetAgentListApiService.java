/*
 * Serves a paged agent list. api reads pageNo and pageSize from the request's data store and
 * returns PARAM_IS_NULL when either is missing. Otherwise it builds a map holding the caller's
 * token id and both page values parsed to Integer, and returns AgentService.getAgentList's result
 * unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.AgentService;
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
 * 查询代理商列表分页查询
 */
@Service("getAgentListApiService")
public class GetAgentListApiService implements ApiService {

    @Resource
    private AgentService agentService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> param = request.getDataStore();
        String pageNo = param.get("pageNo");
        String pageSize = param.get("pageSize");
        // isEmpty is true only for null or "", so an absent key fails here. A value such as "abc"
        // or " " passes, and Integer.parseInt then throws NumberFormatException, which api does
        // not catch.
        if(StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String,Object> par=new HashMap<>(16);
        par.put("userId",userId);
        par.put("pageNo",Integer.parseInt(pageNo));
        par.put("pageSize",Integer.parseInt(pageSize));
        return agentService.getAgentList(par);
    }

}
