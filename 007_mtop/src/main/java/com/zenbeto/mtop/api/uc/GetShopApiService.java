/*
 * Fetches one shop's details by passing the token's user id and the shop id from the data store to
 * ShopService.getShop. Neither value is checked here, so empty or null values reach the service as
 * they are.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.ShopService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 查询店铺信息
 */

@Service("getShopApiService")
public class GetShopApiService implements ApiService {
    @Resource
    private ShopService shopService;//店铺管理接口服务

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        String id = request.getDataStore().get("id");
        return shopService.getShop(userId, id);

    }
}
