/*
 * Handles a request to save a button. It pulls string fields from the request's data store and
 * returns the PARAM_IS_NULL result when a required field is missing. Otherwise it builds a
 * parameter map, adds the caller's id from the auth token, and passes the map to
 * ButtonService.saveButton, returning that result unchanged.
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

@Service("saveButtonApiService")
public class SaveButtonApiService implements ApiService {

    @Resource
    private ButtonService buttonService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();

        Map<String,String> par = request.getDataStore();
        String id = par.get("id");
        String name = par.get("name");
        String code = par.get("code");
        String sysMenuCode = par.get("sysMenuCode");
        String sort = par.get("sort");
        String apiMethod = par.get("apiMethod");

        // id is not part of this check, so it may be null or empty and is forwarded as it is; the
        // other five fields must each be non-null and non-empty.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(code) || StringUtils.isEmpty(sort)||
                StringUtils.isEmpty(apiMethod)||StringUtils.isEmpty(sysMenuCode)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        Map<String, Object> params = new HashMap<String,Object>();
        params.put("userId", userId);
        params.put("id", id);
        params.put("name", name);
        params.put("code", code);
        params.put("sysMenuCode", sysMenuCode);
        // sort is the only converted value, e.g. "3" becomes Integer 3; a non-numeric value such
        // as "x" makes Integer.parseInt throw NumberFormatException, which this method does not
        // catch.
        params.put("sort", Integer.parseInt(sort));
        params.put("apiMethod", apiMethod);

        return buttonService.saveButton(params);
    }
}
