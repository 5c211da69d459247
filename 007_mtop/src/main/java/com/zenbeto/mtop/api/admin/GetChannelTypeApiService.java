/*
 * Channel-type lookup: api ignores both the token and the request data and calls
 * SellerManageService.getChannelType with a new empty map, returning its result unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 查询通道
 */
@Service("getChannelTypeApiService")
public class GetChannelTypeApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(GetChannelTypeApiService.class);
    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request){
        request.getDataStore();
        // The map is always empty, so every call sends the service the same input, and there is no
        // PARAM_IS_NULL path.
        Map<String,Object> par=new HashMap<>();
        return sellerManageService.getChannelType(par);
    }
}
