/*
 * Handles one gift-activity page request. It pairs the caller's id from the auth token with "id"
 * from the request data. When neither is empty, it delegates to GiftTaskService.initSecondPage and
 * returns that result unchanged.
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
 * @Description: 初始化赠品活动-第二步页面
 *
 */
@Service("initGiftSndPageApiService")
public class InitGiftSndPageApiService implements ApiService{

    private static final Logger logger = LoggerFactory.getLogger(InitGiftSndPageApiService.class);

    @Resource
    private GiftTaskService giftTaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        // Guard clause: a missing or zero-length value for either field ends the call with
        // PARAM_IS_NULL. A value such as " " is still forwarded.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
                    ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},id={}",userId,id);
        // Only userId and id are copied into the new map, so other request-data entries never
        // reach initSecondPage.
        Map<String,Object> par = new HashMap<>();
        par.put("userId",userId);
        par.put("id",id);
        return giftTaskService.initSecondPage(par);
    }
}
