/*
 * Initialises the charge configuration page for the authenticated user. It takes the user id from
 * the auth token and returns the PARAM_IS_NULL result when that id is null or empty. Otherwise it
 * passes a map holding just "userId" to ChargeConfigService.initChargeConfigPage.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.ChargeConfigService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("initChargeConfigPageApiService")
public class InitChargeConfigPageApiService implements ApiService{

	@Resource
	private ChargeConfigService chargeConfigService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		request.getDataStore();
		if(StringUtils.isEmpty(userId))
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		// The map carries only the user id. An initial capacity of 16 matches HashMap's default,
		// so it changes nothing.
		Map<String,Object> param = new HashMap<String,Object>(16);
		param.put("userId", userId);
		return chargeConfigService.initChargeConfigPage(param);
	}
	
}
