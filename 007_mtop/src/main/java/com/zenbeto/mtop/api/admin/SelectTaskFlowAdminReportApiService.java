/*
 * Serves an admin query for task-flow report rows. The caller's id and agent id come from the auth
 * token, and the filters and paging come from the request's data store. The call is rejected with
 * PARAM_IS_NULL when any of user id, agent id, page size or page number is empty. Otherwise a
 * typed parameter map goes to JlMtaskFlowAdminService.queryMtaskFlowReport, whose result is
 * returned unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.JlMtaskFlowAdminService;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 *
 * Description:mapi查询流水
 *
 */
@Service("selectTaskFlowAdminReportApiService")
public class SelectTaskFlowAdminReportApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SelectTaskFlowAdminReportApiService.class);

    @Resource
    private JlMtaskFlowAdminService jlMtaskFlowAdminService;


    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        MtopResult mtopResult = null;
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        String userCode = param.get("userCode");
        String userName = param.get("userName");



        String pageSize = param.get("pageSize");
        String pageNo = param.get("pageNo");
        String near = param.get("near");
        String beginDate = param.get("beginDate");
        String endDate = param.get("endDate");

        // Only these four values are required, so userCode, userName and near go into the map
        // below as null when the request omits them.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(agentId) ||  StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(pageNo)  ) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={}", userId);

        Map<String, Object> par = new HashMap<String,Object>();
        par.put("userId",userId);
        par.put("agentId",agentId);
        par.put("userCode",userCode);
        par.put("userName",userName);
        par.put("near",near);

        // A date key is added only for a non-empty date, so an absent date leaves the key out
        // rather than mapping it to null. The stored value is whatever DateHelper.getDateBegin or
        // getDateEnd returns for the yyyy-MM-dd input.
        if(StringUtils.isNotEmpty(beginDate)){
        	par.put("beginDate", DateHelper.getDateBegin(beginDate,"yyyy-MM-dd"));
        }
        if(StringUtils.isNotEmpty(endDate)){
        	par.put("endDate", DateHelper.getDateEnd(endDate,"yyyy-MM-dd"));
        }
        // Paging is stored as Integer. Text such as "10" becomes 10, but non-numeric text passes
        // the emptiness check and then makes Integer.parseInt throw NumberFormatException before
        // the service is reached.
        par.put("pageSize",Integer.parseInt(pageSize) );
        par.put("pageNo",Integer.parseInt(pageNo) );
        mtopResult = jlMtaskFlowAdminService.queryMtaskFlowReport(par);
        return mtopResult;
    }
}
