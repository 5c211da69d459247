/*
 * Returns the header information for one city manager's promotion details by passing the sellerId
 * from the request data straight to SellerManageService.getSellerGeneralizeTitleInfo.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 获取城市经理/代理商推广详情列表的title部分
 */
@Service("getSellerGeneralizeTitleInfoApiService")
public class GetSellerGeneralizeTitleInfoApiService implements ApiService {

    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> par = request.getDataStore();
        // No presence check is made and the auth token is not read, so a missing sellerId reaches
        // the service as null.
        String sellerId = par.get("sellerId");// 城市经理ID
        return sellerManageService.getSellerGeneralizeTitleInfo(sellerId);
    }
}
