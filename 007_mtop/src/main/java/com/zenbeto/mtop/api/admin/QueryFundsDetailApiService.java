/*
 * Serves a paged funds-detail listing for one seller. It reads sellerId, amount type, content
 * filter, paging values and an optional date range from the data store, and passes them as one map
 * to the seller manage service. The flow mirrors the buyer query, with amtType and content in
 * place of buyerNo and mobile.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.biz.util.DateUtil;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("queryFundsDetailApiService")
public class QueryFundsDetailApiService implements ApiService {

	@Resource
	private SellerManageService sellerManageService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		request.getUserAuthToken().getId();
		Map<String,String> par = request.getDataStore();
        String sellerId = par.get("sellerId");
        String amtType = par.get("amtType");
        String content = par.get("content");
        String pageSizeStr = par.get("pageSize");
        String pageNoStr = par.get("pageNo");
        String beginDateStr = par.get("beginDate");
        String endDateStr = par.get("endDate");
        
        // sellerId, pageSize and pageNo are required, while amtType and content are optional
        // filters forwarded as read.
        if(StringUtils.isEmpty(pageSizeStr)||StringUtils.isEmpty(pageNoStr) || StringUtils.isEmpty(sellerId)){
        	return  MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize",pageSizeStr);
        map.put("pageNo",pageNoStr);
        // The begin bound starts at 00:00:00 and the end bound at 23:59:59 of the given day, so a
        // range whose begin and end are equal still spans that full day. A missing bound is simply
        // left out of the map.
        if(StringUtils.isNotEmpty(beginDateStr)){
        	Date beginDate = DateUtil.parse(beginDateStr+" 00:00:00");
        	map.put("beginDate", beginDate);
        }
        if(StringUtils.isNotEmpty(endDateStr)){
        	Date endDate = DateUtil.parse(endDateStr+" 23:59:59");
        	map.put("endDate", endDate);
        }
        map.put("sellerId", sellerId);
        map.put("amtType", amtType);
        map.put("content", content);
		return sellerManageService.queryFundDetail(map);
	}
}
