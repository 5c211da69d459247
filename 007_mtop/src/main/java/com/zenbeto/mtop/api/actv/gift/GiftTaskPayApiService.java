/*
 * Starts payment for a task. The token's user id and the request's id are the only inputs, and
 * both must be non-empty. GiftTaskService.pay receives them in a two-entry map and returns the
 * result.
 */
package com.zenbeto.mtop.api.actv.gift;

import com.zenbeto.actv.service.GiftTaskService;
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
 * 支付
 */
@Service("giftTaskPayApiService")
public class GiftTaskPayApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(GiftTaskPayApiService.class);

    @Resource
    private GiftTaskService giftTaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        // A missing user id or id returns the PARAM_IS_NULL message and code. No log line is
        // written on either path.
        if(StringUtils.isEmpty(userId)
                || StringUtils.isEmpty(id)) return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("id", id);
        return giftTaskService.pay(par);
    }
}
