/*
 * Deletes a button on request: it takes the caller's id from the auth token and the target id from
 * the request data. If the target id is missing, it returns the USER_NOT_EXIST error. Otherwise it
 * passes both ids to the button service and returns that result unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.ButtonService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("deleteButtonApiService")
public class DeleteButtonApiService implements ApiService {
    @Resource
    private ButtonService buttonService;
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> par = request.getDataStore();


        String id = par.get("id");

        // StringUtils.isEmpty is true both for an absent key (null) and for "". A whitespace-only
        // id such as " " passes through.
        if (StringUtils.isEmpty(id)) {
            return MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(),ExceptionMsgEnum.USER_NOT_EXIST.getCode());
        }
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("id", id);
        return buttonService.deleteButton(param);
    }
}
