/*
 * Handles one gift-activity page request. The caller's id comes from the auth token and "id" comes
 * from the request data. Blank input is refused, and otherwise both values go to
 * GiftTaskService.initFourthPage, whose result is passed back to the caller unchanged.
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
 * @Description: 初始化赠品活动-第四步页面
 *
 */
@Service("initGiftFthPageApiService")
public class InitGiftFthPageApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(InitGiftFthPageApiService.class);

    @Resource
    private GiftTaskService giftTaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        // The user id is read from the auth token only, so any "userId" entry in the request data
        // is ignored.
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        // Null or "" in either value returns the PARAM_IS_NULL message and code, and the service
        // is not called. Whitespace-only values are not caught here.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
                    ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},id={}",userId,id);
        Map<String,Object> par = new HashMap<>();
        par.put("userId",userId);
        par.put("id",id);
        return giftTaskService.initFourthPage(par);
    }
}
