/*
 * Passes the calling user's id from the auth token to JlMtaskOrderVOService.queryUserVip in a
 * one-entry map and returns that result unchanged. Nothing is read from the request data.
 */
package com.zenbeto.mtop.api.actv.gift;

import com.zenbeto.actv.service.JlMtaskOrderVOService;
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

@Service("buyerUserVipApiService")
public class BuyerUserVipApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(BuyerUserVipApiService.class);
	@Resource
	private JlMtaskOrderVOService jlMtaskOrderVOService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		// This is the only validation: an empty id yields PARAM_IS_NULL and the service is not
		// called.
		if(StringUtils.isEmpty(userId)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		Map<String, Object> par = new HashMap<String, Object>();
		// The map carries just userId, so the service receives no other input from this request.
		par.put("userId", userId);
		return jlMtaskOrderVOService.queryUserVip(par);
	}
}
