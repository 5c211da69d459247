/*
 * Collects the name, code, mobile and sort filters for exporting sellers with no orders, converts
 * the optional date strings into whole-day Date bounds, and returns whatever
 * SellerManageService.exportUnOrderSeller produces. No field is required, so an empty request
 * still reaches the service with null filters and no date keys.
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
 * 导出无订单卖家
 * 
 */
@Service("exportUnOrderSellerApiService")
public class ExportUnOrderSellerApiService implements ApiService {
	@Resource
	private SellerManageService sellerManageService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		// 获取参数
		Map<String, String> par = request.getDataStore();
		String userName = par.get("userName");
		String userCode = par.get("userCode");
		String mobile = par.get("mobile");
		String beginDateStr = par.get("beginDate");
		String endDateStr = par.get("endDate");
		String createDateStatus = par.get("createDateStatus");// 创建时间关联日期排序
		Map<String, Object> map = new HashMap<String, Object>();
		// Dates are completed with 00:00:00 and 23:59:59 before parsing, so the range covers both
		// boundary days in full. Blank inputs add no key at all.
		if (StringUtils.isNotEmpty(beginDateStr)) {
			Date beginDate = DateUtil.parse(beginDateStr + " 00:00:00");
			map.put("beginDate", beginDate);
		}
		if (StringUtils.isNotEmpty(endDateStr)) {
			Date endDate = DateUtil.parse(endDateStr + " 23:59:59");
			map.put("endDate", endDate);
		}
		map.put("userName", userName);
		map.put("userCode", userCode);
		map.put("mobile", mobile);
		map.put("createDateStatus", createDateStatus);
		return sellerManageService.exportUnOrderSeller(map);
	}

}
