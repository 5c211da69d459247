/*
 * Looks up the permissions of one seller by reading sellerId from the data store and passing it to
 * the seller manage service, then returning its result.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("querySellerPermissionApiService")
public class QuerySellerPermissionApiService implements ApiService {

	@Resource
	private SellerManageService sellerManageService;
	
	@Override
	public MtopResult api(MtopInnerRequest request)  throws ParseException {
        Map<String,String> par = request.getDataStore();
        String sellerId = par.get("sellerId");
		// sellerId is forwarded exactly as read, and this class checks nothing before the call, so
		// how a missing id is handled is up to the service.
		return sellerManageService.querySellerPermission(sellerId);
	}
}
