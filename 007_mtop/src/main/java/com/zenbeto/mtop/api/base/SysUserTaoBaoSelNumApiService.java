/*
 * Reads the caller's id and agent id from the auth token and, when both are non-empty, hands them
 * in a map to BusToolService.querySysTbSelNum and returns its result. Otherwise it returns
 * PARAM_IS_NULL. No data-store values are read.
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

@Service("sysUserTaoBaoSelNumApiService")
public class SysUserTaoBaoSelNumApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(SysUserTaoBaoSelNumApiService.class);

    @Resource
    private BusToolService busToolService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        // getUserAuthToken is dereferenced before the emptiness check, so the check covers only
        // the two string values and not the token itself.
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        if (StringUtils.isEmpty(userId)|| StringUtils.isEmpty(agentId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        this.logger.info("userId={}", userId);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("agentId", agentId);
        return busToolService.querySysTbSelNum(par);
    }
}
