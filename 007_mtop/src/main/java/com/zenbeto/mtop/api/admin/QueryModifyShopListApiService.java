/*
 * Serves a paged list of shop modifications for one seller. It requires sellerId, pageSize and
 * pageNo from the data store, then calls the seller manage service with the seller id as a
 * separate argument and the paging values in a map.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("queryModifyShopListApiService")
public class QueryModifyShopListApiService implements ApiService {

	@Resource
	private SellerManageService sellerManageService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String,String> par = request.getDataStore();
        String sellerId = par.get("sellerId");
        String pageSizeStr = par.get("pageSize");
        String pageNoStr = par.get("pageNo");
        
        // If any of the three values is null or empty, the call returns PARAM_IS_NULL.
        if(StringUtils.isEmpty(pageSizeStr)||StringUtils.isEmpty(pageNoStr) || StringUtils.isEmpty(sellerId)){
        	return  MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize",pageSizeStr);
        map.put("pageNo",pageNoStr);
		// Unlike the other seller queries, sellerId is not put into the map; the map carries only
		// pageSize and pageNo, both as strings.
		return sellerManageService.queryModifyShopList(sellerId,map);
	}
}
