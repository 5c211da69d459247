/*
 * Handles the admin seller export request. It reads the caller's token and the filter fields from
 * the request data store, turns the optional begin and end dates into whole-day Date bounds, and
 * hands one criteria map to SellerManageService.exportQuerySeller. The service's result is
 * returned unchanged. Filter fields absent from the data store are put into the map as null.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.biz.util.DateUtil;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 导出卖家
 * 
 */
@Service("exportQuerySellerApiService")
public class ExportQuerySellerApiService implements ApiService {
	@Resource
	private SellerManageService sellerManageService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		String agentId = request.getUserAuthToken().getAgentId();
		// 获取参数
		Map<String, String> par = request.getDataStore();
		String vip = par.get("vip");
		String userCode = par.get("userCode");
		String mobile = par.get("mobile");
		String userName = par.get("userName");
		String shopName = par.get("shopName");
		String qq = par.get("qq");
		String sellerSource = par.get("sellerSource");
		String agentIdX = par.get("agentId");
		String createDateStatus = par.get("createDateStatus");
		String beginDateStr = par.get("beginDate");
		String endDateStr = par.get("endDate");

		Map<String, Object> map = new HashMap<String, Object>();
		// The begin date gets a 00:00:00 time, so the bound starts at the first second of that
		// day. An empty or absent value leaves the key out of the map entirely rather than storing
		// null.
		if (StringUtils.isNotEmpty(beginDateStr)) {
			Date beginDate = DateUtil.parse(beginDateStr + " 00:00:00");
			map.put("beginDate", beginDate);
		}
		// The end date gets 23:59:59, so a filter ending on day D still includes records from late
		// on D.
		if (StringUtils.isNotEmpty(endDateStr)) {
			Date endDate = DateUtil.parse(endDateStr + " 23:59:59");
			map.put("endDate", endDate);
		}
		map.put("vip", vip);// 会员高级类别
		map.put("userCode", userCode);// 编码
		map.put("mobile", mobile);// 手机号码
		map.put("userName", userName);// 卖家姓名
		map.put("shopName", shopName);// 商铺名称
		map.put("qq", qq);// QQ
		map.put("agentId", agentId);// 业务员(登陆后台者)
		map.put("agentIdX", agentIdX);//业务员(选择者)
		map.put("createDateStatus", createDateStatus);// 购买日期排序
		map.put("sellerSource", sellerSource);
		map.put("agentId", userId);
		return sellerManageService.exportQuerySeller(map);
	}

}
