/*
 * Serves one API call by taking the authenticated caller's id from the request's auth token,
 * putting it in a parameter map under "userId", and returning the background user service's
 * page-initialization result unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BgUserService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Spring registers this handler as a bean under this explicit name rather than a generated one.
 */
@Service("initBgUserPageApiService")
public class InitBgUserPageApiService implements ApiService{

	@Resource
	private BgUserService bgUserService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		
		String userId = request.getUserAuthToken().getId();
		request.getDataStore();
		Map<String,String> param = new HashMap<String,String>(16);
		param.put("userId", userId);
		return bgUserService.initSysBgUserPage(param);
	}
	
	
}
