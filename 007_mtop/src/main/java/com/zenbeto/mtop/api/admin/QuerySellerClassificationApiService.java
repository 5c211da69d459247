/*
 * Returns seller classification data. The request is not read at all, and the call goes straight
 * to the seller manage service, whose result is returned unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("querySellerClassificationApiService")
public class QuerySellerClassificationApiService implements ApiService {

	@Resource
	private SellerManageService sellerManageService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		return sellerManageService.SellerClassification();
	}
}
