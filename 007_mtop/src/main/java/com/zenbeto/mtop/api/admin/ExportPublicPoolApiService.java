/*
 * Exports the seller public-pool listing. It copies eight optional filter fields from the request
 * data into a new map without validating any of them, and returns the result of
 * SellerManageService.exportPublicNoPool on that map.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("exportPublicPoolApiService")
public class ExportPublicPoolApiService implements ApiService {
	private final static Logger logger = LoggerFactory.getLogger(ExportPublicPoolApiService.class);

	@Resource
	private SellerManageService sellerManageService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		Map<String, String> par = request.getDataStore();

		request.getUserAuthToken().getId();

		String userCode = par.get("userCode");
		String mobile = par.get("mobile");
		String userName = par.get("userName");
		String qq = par.get("qq");
		String shopName = par.get("shopName");
		String beginDate = par.get("beginDate");
		String endDate = par.get("endDate");

		String near = par.get("near");


		// Every filter is copied as it is, so missing keys become null entries and the dates stay
		// unparsed strings for the service to interpret.
		Map<String, Object> param = new HashMap<>();
		param.put("userCode", userCode);
		param.put("mobile", mobile);
		param.put("userName", userName);
		param.put("qq", qq);
		param.put("shopName", shopName);
		param.put("beginDate", beginDate);
		param.put("endDate", endDate);
		param.put("near", near);


		return sellerManageService.exportPublicNoPool(param);

	}

}
