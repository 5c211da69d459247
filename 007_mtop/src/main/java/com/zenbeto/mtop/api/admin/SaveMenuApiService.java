/*
 * Handles a request to save a menu entry. String fields come from the request's data store, and a
 * missing required field returns the PARAM_IS_NULL result. Otherwise a parameter map, together
 * with the caller's id from the auth token, goes to MenuService.saveMenu, whose result is returned
 * unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MenuService;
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

@Service("saveMenuApiService")
public class SaveMenuApiService implements ApiService {

    @Resource
    private MenuService menuService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();

        Map<String,String> par = request.getDataStore();
        String id = par.get("id");
        String name = par.get("name");
        String code = par.get("code");
        String path = par.get("path");
        String sort = par.get("sort");
        String icon = par.get("icon");
        String remark = par.get("remark");
        String isShow = par.get("isShow");
        String parentId = par.get("parentId");
        String level = par.get("level");
        String type = par.get("type");

        // Only name, code, sort, level and type are required; id, path, icon, remark, isShow and
        // parentId may be null or empty and are still put into the map as they are.
        if ( StringUtils.isEmpty(name) || StringUtils.isEmpty(code) || StringUtils.isEmpty(sort)||
                StringUtils.isEmpty(level)|| StringUtils.isEmpty(type)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        Map<String, Object> params = new HashMap<String,Object>();
        params.put("userId", userId);
        params.put("id", id);
        params.put("name", name);
        params.put("code", code);
        params.put("path", path);
        // sort alone is parsed to Integer, so "10" becomes 10, while a non-numeric value throws
        // NumberFormatException here before the service is reached; level, type and isShow stay
        // strings.
        params.put("sort", Integer.parseInt(sort));
        params.put("icon", icon);
        params.put("remark", remark);
        params.put("isShow", isShow);
        params.put("parentId", parentId);
        params.put("level", level);
        params.put("type", type);

        return menuService.saveMenu(params);
    }
}
