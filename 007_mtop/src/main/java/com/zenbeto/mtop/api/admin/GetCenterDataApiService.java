/*
 * Returns today's dashboard figures. api takes userId and agentId from the caller's auth token and
 * returns PARAM_IS_NULL if either is null or empty. Otherwise it passes both in a map to
 * CenterService.queryCenterData, and no data-store field affects the query.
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
 * 查询今日数据
 */
@Service("getCenterDataApiService")
public class GetCenterDataApiService implements ApiService {

    @Resource
    private CenterService centerService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        request.getDataStore();
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        // agentId is required, so a token with a user id but no agent id is rejected before the
        // service is called.
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(agentId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String,Object> par=new HashMap<>();
        par.put("userId",userId);
        par.put("agentId",agentId);

        return centerService.queryCenterData(par);
    }
}
