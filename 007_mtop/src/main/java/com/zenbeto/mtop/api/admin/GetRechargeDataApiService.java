/*
 * Fetches recharge statistics for the caller's agent. The user id and agent id come from the auth
 * token and the near filter from the request data; all three must be present before they are
 * copied into a map for CenterService.queryRechargeData.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.CenterService;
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
 * 运营中心统计
 */
@Service("getRechargeDataApiService")
public class GetRechargeDataApiService implements ApiService {

    @Resource
    private CenterService centerService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> par = request.getDataStore();
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        String near = par.get("near");

        // Unlike the review-data endpoint, near is mandatory here. If any of the three is null or
        // empty, PARAM_IS_NULL is returned without calling the service.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(agentId) || StringUtils.isEmpty(near)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("userId", userId);
        param.put("agentId", agentId);
        param.put("near", near);

        return centerService.queryRechargeData(param);
    }
}
