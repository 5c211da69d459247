/*
 * Looks up the buyers a merchant has ticked before choosing them for a task. The ids string and
 * the task number come from the request data, and the user id comes from the auth token. All three
 * are required and are forwarded as strings to AdBuyShowOprService.choiceBuyerList.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.AdBuyShowOprService;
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
 * 商家选择买手前,查询勾选的买手信息
 *
 */
@Service("choiceBuyerListApiService")
public class ChoiceBuyerListApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(ChoiceBuyerListApiService.class);
    @Resource
    private AdBuyShowOprService adBuyShowOprService;

    /**
     * 商家选择买手前,查询勾选的买手信息
     *
     * @param request
     * @return
     * @throws ParseException
     */
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        //接口参数
        String userId = request.getUserAuthToken().getId();
        Map<String, String> map = request.getDataStore();
        // ids arrives as one string and is passed on unsplit; how it is separated into buyer ids
        // is up to choiceBuyerList.
        String ids = map.get("ids");
        String taskNo = map.get("taskNo");

        //非空判断(必填参数)
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(ids) || StringUtils.isEmpty(taskNo)) {
            // Any missing or empty value among the three returns PARAM_IS_NULL before the service
            // is called.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        logger.info("userId={},ids={},taskNo={}", userId, ids, taskNo);

        Map<String, Object> par = new HashMap<String, Object>();
        par.put("userId", userId);
        par.put("ids", ids);
        par.put("taskNo", taskNo);

        return adBuyShowOprService.choiceBuyerList(par);
    }
}
