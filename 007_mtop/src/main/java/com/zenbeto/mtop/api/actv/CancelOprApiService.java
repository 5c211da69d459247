/*
 * Handles a buyer's request to cancel a task they are executing. It reads the record id and a type
 * code from the request data and the user id from the auth token. Once all three are non-empty,
 * they go as a string map to JlMtaskOprService.cancelOpr, whose result is returned as is.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskOprService;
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
 * 买手执行任务-申请取消任务
 *
 */
@Service("cancelOprApiService")
public class CancelOprApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(CancelOprApiService.class);

    @Resource
    private JlMtaskOprService jlMtaskOprService;

    /**
     * 买手执行任务-申请取消任务
     *
     * @param request
     * @return
     * @throws ParseException
     */
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        //接口参数
        String userId = request.getUserAuthToken().getId();
        // id and type stay strings here; any parsing of type, or any meaning given to it, is left
        // to cancelOpr.
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        String type = param.get("type");

        //非空判断(必填参数)
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(type)) {
            // If any one of the three values is null or empty, the call stops before the service
            // is reached; whitespace-only values still pass.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        logger.info("userId={},id={},type={}", userId, id, type);

        Map<String, Object> par = new HashMap<String, Object>();
        par.put("userId", userId);
        par.put("id", id);
        par.put("type", type);

        return jlMtaskOprService.cancelOpr(par);
    }
}
