/*
 * Lists settlement reports for the caller's agent. The user id and agent id come from the auth
 * token, while seller type, agent name, date range, near filter and paging come from the request
 * data. Required values are checked, non-empty dates are converted through DateHelper with the
 * yyyy-MM-dd pattern, paging is parsed to Integer, and the map goes to
 * SettleRepService.querySettleRepList.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SettleRepService;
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

@Service("getSettleRepListApiService")
public class GetSettleRepListApiService implements ApiService {

    @Resource
    private SettleRepService settleRepService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> par = request.getDataStore();
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        String sellerType = par.get("sellerType");//代理类型
        String agentName = par.get("agentName");//代理商名称
        String beginDate = par.get("beginDate");//开始日期
        String endDate = par.get("endDate");//结束日期
        String near = par.get("near");//近日
        String pageSize = par.get("pageSize");//页数
        String pageNo = par.get("pageNo");//页码

        // Only user id and paging are required. agentId from the token is not checked and is
        // stored even when null.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(pageNo)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("userId", userId);
        // sellerType and agentName are optional filters stored as null when absent, whereas absent
        // dates are left out of the map entirely.
        param.put("sellerType", sellerType);
        param.put("agentName", agentName);
        if(StringUtils.isNotEmpty(beginDate)){
            param.put("beginDate", DateHelper.getDateBegin(beginDate,"yyyy-MM-dd"));
        }
        if(StringUtils.isNotEmpty(endDate)){
            param.put("endDate", DateHelper.getDateEnd(endDate,"yyyy-MM-dd"));
        }
        param.put("near", near);
        param.put("agentId", agentId);
        // pageNo "1" becomes Integer 1. Non-numeric text throws NumberFormatException out of this
        // method.
        param.put("pageSize", Integer.parseInt(pageSize));
        param.put("pageNo", Integer.parseInt(pageNo));

        return settleRepService.querySettleRepList(param);
    }
}
