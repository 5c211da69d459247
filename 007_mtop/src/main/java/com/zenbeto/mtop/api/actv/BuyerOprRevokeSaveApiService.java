/*
 * Revokes a task the buyer has taken from the order list. It needs only the user id from the auth
 * token and oprId from the request data, both non-empty. It then passes them to
 * JlMtaskOrderVOService.oprRevokeSave and returns that service's result unchanged.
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
 * 买手-订单列表-领出任务，任务撤销接口
 *
 */
@Service(value = "buyerOprRevokeSaveApiService")
public class BuyerOprRevokeSaveApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerOprRevokeSaveApiService.class);
    @Resource
    private JlMtaskOrderVOService jlMtaskOrderVOService;  //任务接口

    @Override
    public MtopResult api(MtopInnerRequest mtopInnerRequest) throws ParseException {
        String userId = mtopInnerRequest.getUserAuthToken().getId();
        Map<String, String> param = mtopInnerRequest.getDataStore();
        String oprId = param.get("oprId");
        // An empty or missing oprId returns PARAM_IS_NULL before the service is called, so no
        // revoke is attempted.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(oprId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},oprId={}", userId, oprId);
        // par carries the token's user id beside oprId, so the service receives both the order and
        // the caller's id.
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("oprId", oprId);
        return jlMtaskOrderVOService.oprRevokeSave(par);
    }
}
