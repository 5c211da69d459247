/*
 * Serves a paged company cash-flow listing. api takes userId and agentId from the auth token, and
 * near, userType, an optional date range and paging from the data store. It validates the required
 * values, logs the query and passes a map to CashFlowService.queryCashFlowList. Date strings are
 * converted with the pattern yyyy-MM-dd, beginDate through DateHelper.getDateBegin and endDate
 * through getDateEnd.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.CashFlowService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.utils.DateHelper;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *　查询公司流水列表分页
 */
@Service("getCashFlowListApiService")
public class GetCashFlowListApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(GetCashFlowListApiService.class);
    @Autowired
    private CashFlowService cashFlowService;

    @Override
    public MtopResult api(MtopInnerRequest request) {
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String,String> param = request.getDataStore();
        String near = param.get("near");
        String userType = param.get("userType");
        String beginDate = param.get("beginDate");
        String endDate = param.get("endDate");
        String pageSize = param.get("pageSize");
        String pageNo = param.get("pageNo");
        // Here the token's userId is also checked and userType is mandatory; agentId, near and
        // both dates are optional.
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(userType) ||  StringUtils.isEmpty(pageNo)
                || StringUtils.isEmpty(pageSize)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Only the identity and date-range inputs are logged, not userType or paging.
        logger.info("userId={},near={},beginDate={},endDate={}",userId,near,beginDate,endDate);
        Map<String,Object> par=new HashMap<>();
        par.put("userId",userId);
        par.put("agentId",agentId);
        par.put("userType",userType);
        par.put("near",near);
        // A date key is put only when its string is non-empty, so an open range leaves beginDate
        // or endDate out of the map rather than null.
        if(StringUtils.isNotEmpty(beginDate)){
            par.put("beginDate", DateHelper.getDateBegin(beginDate,"yyyy-MM-dd"));
        }
        if(StringUtils.isNotEmpty(endDate)){
            par.put("endDate", DateHelper.getDateEnd(endDate,"yyyy-MM-dd"));
        }
        par.put("pageSize",Integer.parseInt(pageSize));
        par.put("pageNo",Integer.parseInt(pageNo));
        return cashFlowService.queryCashFlowList(par);
    }
}
