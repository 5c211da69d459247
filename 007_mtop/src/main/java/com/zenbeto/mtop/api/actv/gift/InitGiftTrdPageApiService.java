/*
 * Handles one gift-activity page request. It takes the caller's id from the auth token and "id"
 * from the request data. When both are non-empty, it hands them to GiftTaskService.initThridPage
 * and returns that result unchanged.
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
 * @Description: 初始化赠品活动-第三步页面
 *
 */
@Service("initGiftTrdPageApiService")
public class InitGiftTrdPageApiService implements ApiService{

    private static final Logger logger = LoggerFactory.getLogger(InitGiftTrdPageApiService.class);

    @Resource
    private GiftTaskService giftTaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        // StringUtils.isEmpty rejects only null and zero length, so " " passes. On rejection the
        // PARAM_IS_NULL message and code go back and the service is not called.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
                    ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},id={}",userId,id);
        // Each call builds a new two-entry map. Nothing else from the request data is forwarded.
        Map<String,Object> par = new HashMap<>();
        par.put("userId",userId);
        par.put("id",id);
        return giftTaskService.initThridPage(par);
    }
}
