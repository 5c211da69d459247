/*
 * Serves a read of the second-step page data. It takes the user id from the auth token and orgId
 * from the request data, and rejects the call with the PARAM_IS_NULL message and code when either
 * is missing. Otherwise it passes both in a map to GiftTaskService.getSecondTaskInfo and returns
 * that result unchanged.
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
 * 获取中间页数据
 */
@Service("getSecondGiftTaskInfoApiService")
public class GetSecondGiftTaskInfoApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(GetSecondGiftTaskInfoApiService.class);

    /**
     * Injected by the container; all lookup work happens in this service, while this class only
     * checks and repackages input.
     */
    @Resource
    private GiftTaskService giftTaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String orgId = param.get("orgId");
        // StringUtils.isEmpty counts both null and "" as missing, so a blank orgId returns early,
        // before any logging or service call.
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(orgId)) return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        logger.info("userId={},orgId={}", userId, orgId);

        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("orgId", orgId);
        return giftTaskService.getSecondTaskInfo(par);
    }
}
