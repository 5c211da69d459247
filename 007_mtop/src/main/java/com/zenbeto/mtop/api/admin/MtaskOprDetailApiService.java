/*
 * Looks up one merchant-task record by its id for an admin. The user id comes from the auth token
 * and oprId from the data store, and both must be non-empty. oprId is then forwarded under the key
 * "id" to MtaskAdminService.queryOrderOprOperation, and that result is returned. No agent id is
 * read or required.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MtaskAdminService;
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
 * @Description: 通过招商id查询详细信息
 */
@Service(value = "mtaskOprDetailApiService")
public class MtaskOprDetailApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(MtaskOprDetailApiService.class);

    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String oprId = param.get("oprId");
        // Unlike the update endpoints, this one does not require an agent id in the token.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(oprId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // The log label reads "platform" but the value logged is oprId.
        logger.info("userId={},platform={}", userId, oprId);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        // The service expects "id", so the client's oprId is renamed here. Sending "id" instead of
        // "oprId" fails the check above.
        par.put("id", oprId);
        MtopResult result = mtaskAdminService.queryOrderOprOperation(par);

        return result;
    }
}
