/*
 * Saves a merchant's task, whether it is the first save or a later one. Platform, shop id, task
 * type and main task type are required together with the auth user id, while id, platformSrvFlag
 * and enterType are optional. All values go as strings in one map to JlMtaskService.firstSave,
 * whose result is returned.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskService;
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
 * 商家执行任务-任务保存/第一次保存
 *
 */
@Service("firstSaveApiService")
public class FirstSaveApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(FirstSaveApiService.class);

    @Resource
    private JlMtaskService jlMtaskService;

    /**
     * 商家执行任务-任务保存/第一次保存
     *
     * @param request
     * @return
     * @throws ParseException
     */
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        //接口参数
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        // id is optional, so a null id still reaches firstSave; what happens with a missing id is
        // decided there.
        String id = param.get("id");
        String platform = param.get("platform");
        String shopId = param.get("shopId");
        String taskType = param.get("taskType");
        String platformSrvFlag = param.get("platformSrvFlag");
        String mainTaskType = param.get("mainTaskType");
        String enterType = param.get("enterType");

        //非空判断(必填参数)
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(platform) || StringUtils.isEmpty(shopId)
                || StringUtils.isEmpty(taskType) || StringUtils.isEmpty(mainTaskType)) {
            // If any of the five required values is null or empty, PARAM_IS_NULL is returned.
            // platformSrvFlag is neither checked nor logged here.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        logger.info("userId={},id={},platform={},shopId={},taskType={},mainTaskType={},enterType={}",
                userId, id, platform, shopId, taskType, mainTaskType, enterType);

        Map<String, Object> par = new HashMap<String, Object>();
        par.put("userId", userId);//商家唯一标识
        par.put("id", id);//任务ID
        par.put("platform", platform);
        par.put("shopId", shopId);
        par.put("taskType", taskType);
        par.put("platformSrvFlag", platformSrvFlag);
        par.put("mainTaskType", mainTaskType);
        // Optional values are put in even when null, so the map always holds all eight keys.
        par.put("enterType", enterType);

        return jlMtaskService.firstSave(par);
    }

}
