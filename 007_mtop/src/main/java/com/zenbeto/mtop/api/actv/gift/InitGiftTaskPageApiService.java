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
 * @Description: 初始化赠品活动-赠品任务
 *
 */
@Service("initGiftTaskPageApiService")
public class InitGiftTaskPageApiService implements ApiService{

    /**
     * Handles the gift task page request. The caller's id comes from the auth token and
     * mainTaskType from the request data. Blank input is refused, and otherwise both values go to
     * GiftTaskService.initTaskPage, whose MtopResult is returned as is.
     */
    private static final Logger logger = LoggerFactory.getLogger(InitGiftTaskPageApiService.class);

    @Resource
    private GiftTaskService giftTaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        // mainTaskType is passed on as the raw string. No parsing or range check happens here, so
        // any non-empty text, such as "abc", reaches initTaskPage.
        String mainTaskType = param.get("mainTaskType");
        // Null or "" in either value returns PARAM_IS_NULL without calling the service. A value
        // made only of spaces is not caught.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(mainTaskType)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
                    ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},mainTaskType={}",userId,mainTaskType);
        Map<String,Object> par = new HashMap<>();
        par.put("userId",userId);
        par.put("mainTaskType",mainTaskType);
        return giftTaskService.initTaskPage(par);
    }
}
