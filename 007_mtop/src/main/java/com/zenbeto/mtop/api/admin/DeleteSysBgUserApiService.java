/*
 * Deletes a back-office system user by the "id" in the request data. A missing or empty id yields
 * PARAM_IS_NULL; otherwise BgUserService.deleteSysBgUser is called with just that id and its
 * result is returned.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BgUserService;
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

@Service("deleteSysBgUserApiService")
public class DeleteSysBgUserApiService implements ApiService {

    @Resource
    private BgUserService bgUserService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        // No caller identity is taken from the auth token, so the request is handled without one.
        String userId = null;
        Map<String, String> par = request.getDataStore();

        String id = par.get("id");

        // Both an absent key and an empty string fail this check.
        if (StringUtils.isEmpty(id)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        Map<String, String> param = new HashMap<>(16);
        param.put("userId", userId);
        param.put("id", id);
        return bgUserService.deleteSysBgUser(id);
    }
}
