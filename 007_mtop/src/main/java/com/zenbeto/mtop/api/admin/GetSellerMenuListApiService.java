/*
 * Answers an API request with the seller's menu list by reading the caller's id from the request's
 * auth token, wrapping it in a parameter map and returning the menu service's result unchanged.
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

/**
 * 展示城市经理的左侧菜单栏
 */

@Service("getSellerMenuListApiService")
public class GetSellerMenuListApiService implements ApiService {

    @Resource
    private MenuService menuService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        // The id comes from the authenticated token rather than from request parameters, so each
        // caller gets only their own menu.
        String userId = request.getUserAuthToken().getId();
        Map<String, Object> params = new HashMap<String, Object>(16);
        params.put("userId", userId);
        return menuService.getSellerMenuList(params);
    }
}
