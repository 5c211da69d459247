/*
 * Handles a gift-activity refund request. The caller's id comes from the auth token and "ids" from
 * the request data. If both are present, they go to GiftTaskOprService.returnMoney, and its result
 * is returned unchanged.
 */
package com.zenbeto.mtop.api.actv.gift;

import com.zenbeto.actv.service.GiftTaskOprService;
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
 * @Description: 赠送礼品的活动-退款
 *
 */
@Service("returnMoneyForGiftApiService")
public class ReturnMoneyForGiftApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(ReturnMoneyForGiftApiService.class);

    @Resource
    private GiftTaskOprService giftTaskOprService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        // "ids" is kept as one string. It is neither split nor validated here, so a value such as
        // "1,2" is forwarded exactly as received.
        String ids = param.get("ids");
        // Null or "" in either value ends the call with PARAM_IS_NULL before returnMoney runs.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(ids)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
                    ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},ids={}",userId,ids);
        Map<String,Object> par = new HashMap<>();
        par.put("userId",userId);
        par.put("ids",ids);
        return giftTaskOprService.returnMoney(par);
    }
}
