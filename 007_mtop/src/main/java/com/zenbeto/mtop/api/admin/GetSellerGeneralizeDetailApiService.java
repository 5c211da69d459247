/*
 * Pages through the promotion details of one city manager. Page size, page number and seller id
 * are read from the request data, all three must be non-empty, and they are passed as strings to
 * SellerManageService.getSellerGeneralizeDetail.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 获取城市经理/代理商推广详情列表
 */
@Service("getSellerGeneralizeDetailApiService")
public class GetSellerGeneralizeDetailApiService implements ApiService {

    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request) {
        Map<String, Object> mp = new HashMap<>();
        Map<String, String> param = request.getDataStore();
        String pageSizeStr = param.get("pageSize");//页数
        String pageNoStr = param.get("pageNo");//页码
        // Paging values are not parsed, so a non-numeric string causes no NumberFormatException in
        // this method.
        mp.put("pageSize", pageSizeStr);
        mp.put("pageNo", pageNoStr);
        String sellerId = param.get("sellerId");//城市经理ID
        mp.put("sellerId", sellerId);
        // Unlike the list endpoint, sellerId is required here. Nothing is read from the auth
        // token, so the result depends only on the request data.
        if (StringUtils.isEmpty(pageSizeStr) || StringUtils.isEmpty(pageNoStr) || StringUtils.isEmpty(sellerId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        return sellerManageService.getSellerGeneralizeDetail(mp);
    }
}
