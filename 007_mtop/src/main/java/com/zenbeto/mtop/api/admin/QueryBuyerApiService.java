/*
 * Serves a paged list of buyers for one seller. It reads the seller id, an optional buyer number
 * and mobile, the paging values and an optional date range from the data store, and gathers them
 * into one map for the seller manage service. Dates arrive as day strings and are widened to cover
 * the whole day before the query.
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

@Service("queryBuyerApiService")
public class QueryBuyerApiService implements ApiService {

	@Resource
	private SellerManageService sellerManageService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String,String> par = request.getDataStore();
        String sellerId = par.get("sellerId");
        String buyerNo = par.get("buyerNo");
        String mobile = par.get("mobile");
        String pageSizeStr = par.get("pageSize");
        String pageNoStr = par.get("pageNo");
        String beginDateStr = par.get("beginDate");
        String endDateStr = par.get("endDate");
        
        // sellerId and both paging values are required, while buyerNo and mobile are optional and
        // go into the map as read.
        if(StringUtils.isEmpty(pageSizeStr)||StringUtils.isEmpty(pageNoStr) || StringUtils.isEmpty(sellerId)){
        	return  MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Paging values are stored here as strings, unlike the Integer values used by the public
        // pool search.
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize",pageSizeStr);
        map.put("pageNo",pageNoStr);
        if(StringUtils.isNotEmpty(beginDateStr)){
        	// Appending 00:00:00 to the begin date and 23:59:59 to the end date makes the range
        	// include both days. For example, the same day given as begin and end covers that day
        	// from its first to its last second.
        	Date beginDate = DateUtil.parse(beginDateStr+" 00:00:00");
        	map.put("beginDate", beginDate);
        }
        if(StringUtils.isNotEmpty(endDateStr)){
        	Date endDate = DateUtil.parse(endDateStr+" 23:59:59");
        	map.put("endDate", endDate);
        }
        map.put("sellerId", sellerId);
        map.put("buyerNo", buyerNo);
        map.put("mobile", mobile);
		return sellerManageService.queryBuyer(map);
	}
}
