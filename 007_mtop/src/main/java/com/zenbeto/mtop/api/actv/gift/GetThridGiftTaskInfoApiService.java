/*
 * Serves a read of the third-step page data. The token's user id and the request's orgId are both
 * required non-empty. They are handed in a two-entry map to GiftTaskService.getThridTaskInfo,
 * whose MtopResult is returned as is.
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
 * 获取包裹页数据
 */
@Service("getThridGiftTaskInfoApiService")
public class GetThridGiftTaskInfoApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(GetThridGiftTaskInfoApiService.class);

    /**
     * Shared service injected by the container; this class does no lookup itself.
     */
    @Resource
    private GiftTaskService giftTaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String orgId = param.get("orgId");
        // A null or empty value for either id ends the call with the PARAM_IS_NULL message and
        // code. Nothing is logged in that case.
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(orgId)) return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        logger.info("userId={},orgId={}", userId, orgId);

        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("orgId", orgId);
        return giftTaskService.getThridTaskInfo(par);
    }
}
