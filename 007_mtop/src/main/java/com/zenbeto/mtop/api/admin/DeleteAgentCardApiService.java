/*
 * Handles a request to delete an agent card. It reads the caller's id from the auth token and the
 * card "id" from the request data. If either is missing it returns PARAM_IS_NULL; otherwise it
 * passes the whole request data map to UserCardService.delete and returns that result unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.UserCardService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("deleteAgentCardApiService")
public class DeleteAgentCardApiService implements ApiService{
    private final static Logger logger = LoggerFactory.getLogger(DeleteAgentCardApiService.class);

    @Autowired
    private UserCardService userCardService;

    @Override
    public MtopResult api(MtopInnerRequest request) {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> param = request.getDataStore();
        String id = param.get("id");
        // StringUtils.isEmpty counts both null and an empty string as missing, so a request
        // without the "id" key fails here before anything is logged.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},id={}",userId,id);

        return userCardService.delete(param);
    }
}
