/*
 * Fetches the detail of one merchant order for an admin. The user id from the auth token and oprId
 * from the data store must both be non-empty. oprId is then forwarded under the key "id" to
 * MtaskAdminService.queryOrderOprDetail, and its result is returned. It takes the same input as
 * the operation lookup but calls a different service method.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MtaskAdminService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description:管理端对招商订单详情查询
 */
@Service(value="mtaskOrderOprDetailApiService")
public class MtaskOrderOprDetailApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(MtaskOrderOprDetailApiService.class);

    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String oprId = param.get("oprId");
        // No agent id is needed here. A token with only a user id is enough to reach the service.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(oprId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // The "platform" label in this log line holds oprId.
        logger.info("userId={},platform={}",userId,oprId);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        // Renamed from oprId to "id" because queryOrderOprDetail reads that key. The save endpoint
        // keeps "oprId" instead.
        par.put("id", oprId);
        MtopResult result = mtaskAdminService.queryOrderOprDetail(par);
        return  result;
    }
}
