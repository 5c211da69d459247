/*
 * Reads the caller's id and agent id from the auth token and an optional account from the data
 * store. When both ids are present it passes all three values in one map to
 * BusToolService.querySysTbList and returns that result. A missing id or agent id returns the
 * PARAM_IS_NULL result before anything is logged or queried.
 */
package com.zenbeto.mtop.api.base;

import com.zenbeto.base.service.BusToolService;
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

@Service("sysUserTaoBaoApiService")
public class SysUserTaoBaoApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(SysUserTaoBaoApiService.class);

    @Resource
    private BusToolService busToolService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        // account is not checked, so when the key is absent a null value goes into the map.
        String account = param.get("account");
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(agentId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        this.logger.info("userId={},account={}", userId, account);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("account", account);
        par.put("agentId", agentId);
        return busToolService.querySysTbList(par);
    }
}
