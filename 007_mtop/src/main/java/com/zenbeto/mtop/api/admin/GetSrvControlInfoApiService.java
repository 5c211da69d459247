/*
 * Fetches service control information for one record by passing the token's user id and the data
 * store's id to JlMtaskModifyService.querySrvControlInfo. Both must be non-empty, or PARAM_IS_NULL
 * is returned.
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

@Service("getSrvControlInfoApiService")
public class GetSrvControlInfoApiService implements ApiService {
    @Resource
    private JlMtaskModifyService taskModifyService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> param = request.getDataStore();
        String id = param.get("id");

        // Both conditions must hold, so the order of the two emptiness tests does not change the
        // outcome.
        if(!StringUtils.isEmpty(id) && !StringUtils.isEmpty(userId)){
            Map<String, Object> par = new HashMap<>(16);
            par.put("userId", userId);
            par.put("id", id);
            // GetSrvInfoModifyApiService and GetTaskInfoModifyApiService build this same map but
            // call querySrvInfo and queryTaskInfo instead.
            return taskModifyService.querySrvControlInfo(par);
        }else {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
    }
}
