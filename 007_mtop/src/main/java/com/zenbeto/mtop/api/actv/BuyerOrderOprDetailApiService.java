/*
 * Loads the detail of one order from the buyer's order list. It requires the user id from the auth
 * token and oprId from the request data. The id is forwarded to
 * JlMtaskOrderVOService.queryOrderOprDetail, whose result is returned as is.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskOrderVOService;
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
 * 买手-订单列表详情页
 *
 */
@Service(value = "buyerOrderOprDetailApiService")
public class BuyerOrderOprDetailApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerOrderOprDetailApiService.class);
    @Resource
    private JlMtaskOrderVOService jlMtaskOrderVOService;  //任务接口

    @Override
    public MtopResult api(MtopInnerRequest mtopInnerRequest) throws ParseException {
        String userId = mtopInnerRequest.getUserAuthToken().getId();
        Map<String, String> param = mtopInnerRequest.getDataStore();
        String oprId = param.get("oprId");
        // A null or "" oprId returns PARAM_IS_NULL without a query.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(oprId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},platform={}", userId, oprId);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        // The order id is put under the key "id", not "oprId" as in the other endpoints, so the
        // detail query reads it by that name.
        par.put("id", oprId);
        return jlMtaskOrderVOService.queryOrderOprDetail(par);
    }
}
