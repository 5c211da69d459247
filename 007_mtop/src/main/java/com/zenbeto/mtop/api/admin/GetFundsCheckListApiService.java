/*
 * Serves a paged fund-flow listing. api reads userId and agentId from the auth token and sixteen
 * fields from the data store, requires only pageNo, pageSize and status, and passes everything in
 * one map to FundsCheckService.queryFundsCheckList. Text filters and the amount and count fields
 * pass through unchanged as strings, and the page values become Integers. Optional dates are
 * converted through DateHelper.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.FundsCheckService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.utils.DateHelper;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 查询流水列表分页查询
 */
@Service("getFundsCheckListApiService")
public class GetFundsCheckListApiService implements ApiService {

    @Resource
    private FundsCheckService fundsCheckService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String,String> param = request.getDataStore();
        String sellerNo = param.get("sellerNo");
        String sellerName = param.get("sellerName");
        String mobile = param.get("mobile");
        String shopName = param.get("shopName");
        String sellerType = param.get("sellerType");
        String taskNo = param.get("taskNo");
        String near = param.get("near");
        String pageNo = param.get("pageNo");
        String pageSize = param.get("pageSize");
        String status = param.get("status");
        String beginDate = param.get("beginDate");
        String endDate = param.get("endDate");
        String adBackAmt = param.get("adBackAmt");
        String finishNum = param.get("finishNum");
        String leftNum = param.get("leftNum");
        String backAmt = param.get("backAmt");
        // Neither the token's userId nor agentId is checked, so both can reach the service as
        // null, and missing optional filters also become null entries.
        if(StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(status) ){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String,Object> par=new HashMap<>(16);
        par.put("userId",userId);
        par.put("sellerNo",sellerNo);
        par.put("sellerName",sellerName);
        par.put("mobile",mobile);
        par.put("shopName",shopName);
        par.put("sellerType",sellerType);
        par.put("taskNo",taskNo);
        par.put("near",near);
        par.put("status",status);
        // adBackAmt, finishNum, leftNum and backAmt are stored as the raw request strings, so any
        // numeric handling is left to the service.
        par.put("adBackAmt",adBackAmt);
        par.put("finishNum",finishNum);
        par.put("leftNum",leftNum);
        par.put("backAmt",backAmt);
        // Each date is added only when non-empty, converted with the pattern yyyy-MM-dd: beginDate
        // by getDateBegin and endDate by getDateEnd. An absent date leaves its key out of the map.
        if(StringUtils.isNotEmpty(beginDate)){
            par.put("beginDate",DateHelper.getDateBegin(beginDate,"yyyy-MM-dd"));
        }
        if(StringUtils.isNotEmpty(endDate)){
            par.put("endDate",DateHelper.getDateEnd(endDate,"yyyy-MM-dd"));
        }
        par.put("pageNo",Integer.parseInt(pageNo));
        par.put("pageSize",Integer.parseInt(pageSize));
        par.put("agentId",agentId);
        return fundsCheckService.queryFundsCheckList(par);
    }

}
