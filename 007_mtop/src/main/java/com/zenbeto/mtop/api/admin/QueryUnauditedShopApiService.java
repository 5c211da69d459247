/*
 * Queries shops awaiting audit for the caller's agent. Filters and paging are read from the data
 * store and the agent id from the auth token. Begin and end dates are widened to the first and
 * last second of their days. The assembled map goes to SellerManageService.queryUnauditedShop.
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

@Service("queryUnauditedShopApiService")
public class QueryUnauditedShopApiService implements ApiService {
	@Resource
	private SellerManageService sellerManageService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		request.getUserAuthToken().getId();//用户id
		// The agent id is taken from the token only; this handler reads no agent value from the
		// request body.
		String agentId =request.getUserAuthToken().getAgentId();
		Map<String, String> par = request.getDataStore();

		String pageSizeStr=par.get("pageSize");
		String pageNoStr=par.get("pageNo");
		String shopName=par.get("shopName");
		String userCode=par.get("userCode");
		String mobile=par.get("mobile");
		String beginDateStr=par.get("beginDate");
		String endDateStr=par.get("endDate");

		// Page size and page number must both be non-empty, or the PARAM_IS_NULL result is
		// returned and nothing is queried.
		if (StringUtils.isEmpty(pageSizeStr) || StringUtils.isEmpty(pageNoStr)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}

		Map<String, Object> map = new HashMap<String, Object>();
		// Each date is parsed only when present. Adding " 00:00:00" and " 23:59:59" makes both end
		// days inclusive, so a range of a single day still matches that whole day.
		if (StringUtils.isNotEmpty(beginDateStr)) {
			Date beginDate=DateUtil.parse(beginDateStr+" 00:00:00");
			map.put("beginDate", beginDate);
		}
		if (StringUtils.isNotEmpty(endDateStr)) {
			Date endDate=DateUtil.parse(endDateStr + " 23:59:59");
			map.put("endDate", endDate);
		}
		map.put("shopName", shopName);
		map.put("userCode", userCode);
		map.put("mobile", mobile);
		map.put("agentId", agentId);
		// Paging values go to the service as unparsed strings.
		map.put("pageSize", pageSizeStr);
		map.put("pageNo", pageNoStr);
		return sellerManageService.queryUnauditedShop(map);
	}

}
