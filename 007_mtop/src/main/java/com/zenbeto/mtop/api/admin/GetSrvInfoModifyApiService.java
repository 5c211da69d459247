/*
 * Fetches service information for one record by passing the token's user id and the data store's
 * id to JlMtaskModifyService.querySrvInfo. A null or empty value for either returns PARAM_IS_NULL
 * without a service call.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.JlMtaskModifyService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("getSrvInfoModifyApiService")
public class GetSrvInfoModifyApiService implements ApiService {
    @Resource
    private JlMtaskModifyService taskModifyService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> param = request.getDataStore();
        String id = param.get("id");

        if(!StringUtils.isEmpty(id) && !StringUtils.isEmpty(userId)){
            Map<String, Object> par = new HashMap<>(16);
            // The key names userId and id are what the service receives, so renaming them here
            // changes what it reads.
            par.put("userId", userId);
            par.put("id", id);
            return taskModifyService.querySrvInfo(par);
        }else {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
    }
}
