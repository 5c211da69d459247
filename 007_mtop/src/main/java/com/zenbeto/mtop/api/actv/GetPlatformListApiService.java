/*
 * Returns the platform list for the calling user within one mainTaskType. The user id comes from
 * the request's auth token and mainTaskType from the request data store. If either is missing, the
 * call stops with the PARAM_IS_NULL message and code and never reaches the service. Otherwise both
 * values go into a new map for JlMtaskService.queryPlatformList, and that service's MtopResult is
 * returned unchanged.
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

@Service("getPlatformListApiService")
public class GetPlatformListApiService implements ApiService {
	private static final Logger logger=LoggerFactory.getLogger(GetPlatformListApiService.class);
	@Resource
	private JlMtaskService jlMtaskService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId=request.getUserAuthToken().getId();
		Map<String,String> param=request.getDataStore();
		String mainTaskType=param.get("mainTaskType");
		// StringUtils.isEmpty is true only for null or "", so a value made of spaces such as " "
		// passes this check and reaches the service.
		if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(mainTaskType))
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		logger.info("userId={},mainTaskType={}",userId,mainTaskType);
		// A fresh map is built on every call, so concurrent requests on this singleton bean share
		// no query state.
		Map<String,Object> par=new HashMap<String,Object>();
		par.put("userId", userId);
		par.put("mainTaskType", mainTaskType);
		return jlMtaskService.queryPlatformList(par);
	}

}
