/*
 * Saves a task's basic settings. It reads seven fields from the request data plus the token's user
 * id, and requires the user id, platform, shopId, taskType and mainTaskType. All of them go to
 * GiftTaskService.firstSave as strings. id, platformSrvFlag and enterType may be absent; they are
 * still put into the map, holding null when missing, so the service always sees every key.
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
 * 达人有礼基本信息
 */
@Service("giftFirstSaveApiService")
public class GiftFirstSaveApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(GiftFirstSaveApiService.class);

    @Resource
    private GiftTaskService giftTaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        // id is not among the required fields, so here it can be null or empty, unlike the later
        // save steps in this package, which all require it.
        String id = param.get("id");
        String platform = param.get("platform");
        String shopId = param.get("shopId");
        String taskType = param.get("taskType");
        String platformSrvFlag = param.get("platformSrvFlag");
        String mainTaskType = param.get("mainTaskType");
        String enterType = param.get("enterType");
        // The first empty required field stops the call with PARAM_IS_NULL before anything is
        // logged or passed to the service.
        if(StringUtils.isEmpty(userId)
                || StringUtils.isEmpty(platform)
                || StringUtils.isEmpty(shopId)
                || StringUtils.isEmpty(taskType)
                || StringUtils.isEmpty(mainTaskType))
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        // platformSrvFlag is read and forwarded but is not part of this log line.
        logger.info("userId={},id={},platform={},shopId={},taskType={},mainTaskType={},enterType={}", userId, id, platform,shopId,taskType, mainTaskType, enterType);

        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("id", id);
        par.put("platform", platform);
        par.put("shopId", shopId);
        par.put("taskType", taskType);
        par.put("platformSrvFlag", platformSrvFlag);
        par.put("mainTaskType", mainTaskType);
        par.put("enterType", enterType);
        return giftTaskService.firstSave(par);
    }
}
