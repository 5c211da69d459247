/*
 * Takes the caller's id and agent id from the auth token, plus account, impeachPhoto,
 * impeachConten and impeachOser from the data store. It checks the required values and passes all
 * six in one map to BusToolService.queryImpeach. Any failed check returns PARAM_IS_NULL without
 * logging or calling the service.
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

@Service("sysUserTaoBaoImpeachApiService")
public class SysUserTaoBaoImpeachApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(SysUserTaoBaoImpeachApiService.class);

    @Resource
    private BusToolService busToolService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        String account = param.get("account");
        // impeachPhoto and impeachConten are optional: they are left out of the check below and
        // reach the map as null when absent.
        String impeachPhoto = param.get("impeachPhoto");
        String impeachConten = param.get("impeachConten");
        String impeachOser = param.get("impeachOser");
        // isEmpty treats null and the empty string alike, but a present blank value such as a
        // single space passes.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(agentId)
                || StringUtils.isEmpty(account) || StringUtils.isEmpty(impeachOser)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        this.logger.info("userId={},account={}", userId, account);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("account", account);
        par.put("impeachPhoto", impeachPhoto);
        par.put("impeachConten", impeachConten);
        par.put("impeachOser", impeachOser);
        par.put("agentId", agentId);
        return busToolService.queryImpeach(par);
    }
}
