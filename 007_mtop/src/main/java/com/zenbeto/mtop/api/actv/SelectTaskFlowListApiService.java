/*
 * Lists the points-flow records of the token's user and agent, one page at a time, via
 * JlMtaskFlowService.queryMtaskFlowList. Paging is required. Platform, status, recency and the
 * date range are optional filters. Dates are widened to day boundaries by DateHelper, and page
 * values are converted to Integer before the service call.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskFlowService;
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
 * 申请积分流水查询
 */
@Service(value = "selectTaskFlowListApiService")
public class SelectTaskFlowListApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(SelectTaskFlowListApiService.class);

    @Resource
    private JlMtaskFlowService jlMtaskFlowService;

    /**
     * @param request {"dataStore":"{pageSize:"10",pageNo:"1",platForm:"D",status:"S"}",
     *                "auth":"{"id":"xxxxxxxx","token":"yyyyyyyy"}"}
     */
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        String platForm = param.get("platForm");               //平台  D京东  T淘宝
        String status = param.get("status");               	   //状态  W等待发放  S审核成功  F审核失败
        String pageSize = param.get("pageSize");               //每页大小
        String pageNo = param.get("pageNo");                   //页码
        // near is passed through unparsed. The service gives meaning to its values.
        String near = param.get("near"); 					// 近期：1 月：2 3月：3
        String beginDate = param.get("beginDate");  		//起始日期
        String endDate = param.get("endDate"); 				//结束日期
        // platForm, status, near and the dates are not checked, so they reach the service as null
        // when absent.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(agentId)
                || StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(pageNo)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={}", userId);
        Map<String, Object> par = new HashMap<String, Object>();
        par.put("userId", userId);
        par.put("agentId", agentId);
        par.put("platForm", platForm);
        par.put("status", status);
        par.put("near", near);
        // Each date is read with the pattern yyyy-MM-dd. The key is added only when a date was
        // sent, so a missing bound leaves that side of the range open.
        if (StringUtils.isNotEmpty(beginDate)) { //起始日期加上时分秒
            par.put("beginDate", DateHelper.getDateBegin(beginDate, "yyyy-MM-dd"));
        }
        if (StringUtils.isNotEmpty(endDate)) {
            par.put("endDate", DateHelper.getDateEnd(endDate, "yyyy-MM-dd"));
        }
        // The parse happens after the empty check, so null is already excluded. "10" gives 10, but
        // a value like "ten" throws NumberFormatException out of this method.
        par.put("pageSize", Integer.parseInt(pageSize));
        par.put("pageNo", Integer.parseInt(pageNo));
        return jlMtaskFlowService.queryMtaskFlowList(par);
    }
}
