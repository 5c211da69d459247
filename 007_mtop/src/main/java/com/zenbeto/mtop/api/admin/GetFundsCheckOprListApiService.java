/*
 * Serves a paged list of operations for one fund-flow task. api requires taskNo and paging,
 * accepts an optional orderBy, and sends them with the caller's token id to
 * FundsCheckService.queryOprList.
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
 * 查询流水的操作列表分页查询
 */
@Service("getFundsCheckOprListApiService")
public class GetFundsCheckOprListApiService implements ApiService {

    @Resource
    private FundsCheckService fundsCheckService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> param = request.getDataStore();
        String orderBy = param.get("orderBy");
        String taskNo = param.get("taskNo");
        String pageNo = param.get("pageNo");
        String pageSize = param.get("pageSize");
        // taskNo is mandatory alongside paging; orderBy is passed through as given and is null
        // when absent.
        if(StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(taskNo) ){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String,Object> par=new HashMap<>(16);
        par.put("userId",userId);
        par.put("taskNo",taskNo);
        par.put("orderBy",orderBy);
        // pageNo "1" and pageSize "15" become Integer 1 and 15; non-numeric text throws
        // NumberFormatException out of api.
        par.put("pageNo",Integer.parseInt(pageNo));
        par.put("pageSize",Integer.parseInt(pageSize));
        return fundsCheckService.queryOprList(par);
    }

}
