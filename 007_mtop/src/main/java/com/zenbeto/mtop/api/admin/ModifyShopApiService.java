/*
 * Edits a shop record. It copies nine request fields (type, id, platform, name, link, two category
 * levels, address and screenshot) from the data store into an Object map. It returns the result of
 * SellerManageService.modifyShop unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *修改店铺Api服务
 *
 */
@Service("modifyShopApiService")
public class ModifyShopApiService implements ApiService {
    @Resource
    private SellerManageService sellerManageService;
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        // No field is checked here, not even id. Every key is copied whether it is present or not,
        // so an absent parameter reaches modifyShop as a null value under its key.
        Map<String, String> par = request.getDataStore();
        String type = par.get("type");//店铺类型
        String id = par.get("id");//店铺id
        String platform = par.get("platform");//电商平台
        String shopName = par.get("shopName");//店铺名称
        String shopUrl = par.get("shopUrl");//店铺链接
        String category = par.get("category");//一级分类
        String subCategory = par.get("subCategory");//二级分类
        String addr = par.get("addr");//选择地址
        String shopPhoto = par.get("shopPhoto");//店铺截图
        // The map keys repeat the request keys one for one and are the names modifyShop receives,
        // so renaming a request parameter means changing the key here as well.
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("type",type);
        map.put("id",id);
        map.put("platform",platform);
        map.put("shopName",shopName);
        map.put("shopUrl",shopUrl);
        map.put("category",category);
        map.put("subCategory",subCategory);
        map.put("addr",addr);
        map.put("shopPhoto",shopPhoto);
        return sellerManageService.modifyShop(map);
    }
}
