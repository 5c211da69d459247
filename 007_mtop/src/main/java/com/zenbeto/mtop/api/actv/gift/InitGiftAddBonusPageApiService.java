/*
 * Serves one gift-activity page request. The caller's id comes from the auth token and taskNo
 * comes from the request data. Blank input is refused, and otherwise both values go to
 * GiftTaskService.initAddBonusPage, whose MtopResult is returned as is.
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
 * @Description: 初始化赠品活动-追加fenrun
 */
@Service("initGiftAddBonusPageApiService")
public class InitGiftAddBonusPageApiService implements ApiService{

    private static final Logger logger = LoggerFactory.getLogger(InitGiftAddBonusPageApiService.class);

    @Resource
    private GiftTaskService giftTaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String taskNo = param.get("taskNo");
        // StringUtils.isEmpty is true only for null or a zero-length string, so a taskNo of spaces
        // still passes. When either value is empty, the PARAM_IS_NULL result is returned and
        // initAddBonusPage is never called.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(taskNo)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
                    ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},taskNo={}",userId,taskNo);
        // A fresh map is built on every call. The service receives only these two entries, not the
        // raw request data.
        Map<String,Object> par = new HashMap<>();
        par.put("userId",userId);
        par.put("taskNo",taskNo);
        return giftTaskService.initAddBonusPage(par);
    }
}
