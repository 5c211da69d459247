/*
 * Fetches platforms through JlMtaskService.queryPlatform for the caller named by the auth token.
 * It needs no request data and writes no log.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("getPlatformApiService")
public class GetPlatformApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(GetPlatformApiService.class);
	
	@Resource
	private JlMtaskService jlMtaskService;
	
	/* (non-Javadoc)
	 * @see com.zenbeto.mtop.api.base.ApiService#api(com.zenbeto.mtop.inner.domain.MtopInnerRequest)
	 */
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException{
		
		// A missing auth token throws NullPointerException on this line instead of returning
		// PARAM_IS_NULL.
		String userId = request.getUserAuthToken().getId();
		request.getDataStore();
	
		// Only a null or empty token id is rejected; any other id goes on to the query.
		if(StringUtils.isEmpty(userId)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		
		// The single entry userId is all that the service receives.
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		
		// The service result is passed back unchanged.
		MtopResult result = jlMtaskService.queryPlatform(par);
		return result;
	}

}
