/*
 * Returns the result of ShopService.getPudtList for any request. No request parameters or auth
 * token values are read, so every call makes the same argument-free service call.
 */
package com.zenbeto.mtop.api.bs;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.ShopService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("getPudtListApiService")
public class GetPudtListApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(GetPudtListApiService.class);

	@Resource
	private ShopService shopService;

	@Override
	public MtopResult api(MtopInnerRequest request) {
		return shopService.getPudtList();
	}

}
