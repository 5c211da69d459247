/*
 * Menu-list endpoint: api puts the caller's id into a string-to-string map and returns
 * MenuService.getMenuList's result directly. Nothing checks the id, so a null or empty one still
 * reaches the service.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MenuService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("getMenuListApiService")
public class GetMenuListApiService implements ApiService {

    @Resource
    private MenuService menuService;

    /**
     * Reads nothing from the request but the caller's id, which params maps to userId.
     */
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        // The map is typed Map<String,String> rather than the Map<String,Object> used by the other
        // endpoints, since it holds only the string id.
        Map<String,String> params=new HashMap<>(16);
        params.put("userId",userId);
        return menuService.getMenuList(params);
    }

}
