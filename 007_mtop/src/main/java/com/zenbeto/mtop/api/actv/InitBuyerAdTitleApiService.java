/*
 * Passes the caller's id from the auth token and the mainTaskType value from the request data to
 * AdBuyerTaskService.initAdminTitle. They go as two plain strings, with no map, and the service's
 * result is returned.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.AdBuyerTaskService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("initBuyerAdTitleApiService")
public class InitBuyerAdTitleApiService implements ApiService {

    private final static Logger logger = LoggerFactory.getLogger(InitBuyerAdTitleApiService.class);
    @Resource
    private AdBuyerTaskService adBuyerTaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> dataStore = request.getDataStore();
        // The request key is mainTaskType even though the local variable is named mainType, so a
        // client must send mainTaskType.
        String mainType = dataStore.get("mainTaskType");
        // Both strings must be non-null and non-empty before the service sees them; " " still
        // counts as present.
        if (!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(mainType)) {
            logger.info("userId={},mainTaskType={}",userId,mainType);
            return adBuyerTaskService.initAdminTitle(userId,mainType);
        }
        // Otherwise the PARAM_IS_NULL message and code are returned.
        return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
    }
}
