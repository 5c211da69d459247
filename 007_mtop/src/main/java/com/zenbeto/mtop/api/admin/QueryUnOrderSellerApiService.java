/*
 * Runs a seller query scoped to the caller's agent. The agent id comes from the auth token, while
 * filters, a createDateStatus flag and paging come from the data store. Dates are widened to
 * whole-day bounds with DateUtil.parse. Everything is collected in one map for
 * SellerManageService.queryUnOrderSeller, whose result is returned as is.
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

@Service("queryUnOrderSellerApiService")
public class QueryUnOrderSellerApiService implements ApiService {
	@Resource
	private SellerManageService sellerManageService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		// No agentId is read from the data store in this handler, so the map's agentId is always
		// the token's value.
		String agentId =request.getUserAuthToken().getAgentId();
		
		Map<String, String> par = request.getDataStore();
		String pageSizeStr=par.get("pageSize");
		String pageNoStr=par.get("pageNo");
		String userName=par.get("userName");
		String userCode=par.get("userCode");
		String mobile=par.get("mobile");
		String beginDateStr=par.get("beginDate");
		String endDateStr=par.get("endDate");
		// createDateStatus is not checked here and is passed through exactly as given, null
		// included.
		String createDateStatus=par.get("createDateStatus");
		
		// Only page size and page number are required; every other value may be missing and is
		// then stored as null.
		if (StringUtils.isEmpty(pageSizeStr) || StringUtils.isEmpty(pageNoStr)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		
		Map<String, Object> map = new HashMap<String, Object>();
		
		// A date is added to the map only when its string is non-empty. The begin date is padded
		// to 00:00:00 and the end date to 23:59:59, so a one-day range covers that whole day.
		if (StringUtils.isNotEmpty(beginDateStr)) {
			Date beginDate=DateUtil.parse(beginDateStr+" 00:00:00");
			map.put("beginDate", beginDate);
		}
		if (StringUtils.isNotEmpty(endDateStr)) {
			Date endDate=DateUtil.parse(endDateStr + " 23:59:59");
			map.put("endDate", endDate);
		}
		
		map.put("userName", userName);
		map.put("userCode", userCode);
		map.put("mobile", mobile);
		map.put("createDateStatus", createDateStatus);
		map.put("pageSize", pageSizeStr);
		map.put("pageNo", pageNoStr);
		map.put("agentId", agentId);
		return sellerManageService.queryUnOrderSeller(map);
	}

}
