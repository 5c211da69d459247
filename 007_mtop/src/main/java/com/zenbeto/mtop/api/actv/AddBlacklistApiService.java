/*
 * Forwards a blacklist request for the item identified by id on behalf of the authenticated user.
 * It takes userId from the auth token, and id and reason from the request data. It answers
 * PARAM_IS_NULL when any of the three is null or empty. Otherwise it logs the three values, passes
 * them in a new map to JlMtaskOprService.addBlacklist and returns that result.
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
 *
 * 添加至黑名单
 *
 */
@Service("addBlacklistApiService")
public class AddBlacklistApiService implements ApiService{

    private static  final Logger logger = LoggerFactory.getLogger(AddBlacklistApiService.class);

    @Resource
    private JlMtaskOprService jlMtaskOprService;

    @Override
    public MtopResult api(MtopInnerRequest mtopInnerRequest) throws ParseException {
        String userId=mtopInnerRequest.getUserAuthToken().getId();
        Map<String, String> param = mtopInnerRequest.getDataStore();
        String id = param.get("id");
        String reason = param.get("reason");

        // reason is required as well as id, so no blacklist call goes through without one; its
        // text is not length-checked here.
        if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(id)||StringUtils.isEmpty(reason)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }else{
            logger.info("userId={},id={},reason={}",userId,id,reason);
            Map<String,Object> par = new HashMap<>();
            par.put("userId",userId);
            par.put("id",id);
            par.put("reason",reason);
            return jlMtaskOprService.addBlacklist(par);
        }
    }
}
