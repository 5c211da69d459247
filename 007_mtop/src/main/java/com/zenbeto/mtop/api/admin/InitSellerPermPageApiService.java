/*
 * Opens the permission page for one seller. It needs both the authenticated user's id and an "id"
 * value from the request data, logs them, and passes them in a map to
 * SellerManageService.initSellerPermPage.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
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

@Service("initSellerPermPageApiService")
public class InitSellerPermPageApiService implements ApiService{
	
	private static final Logger logger = LoggerFactory.getLogger(InitSellerDistributeApiService.class);
	
	@Resource
	private SellerManageService sellerManageService;
	

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> par = request.getDataStore();
		String id = par.get("id");
		logger.info("userId={},id={}",userId,id);
		// If either value is null or empty, the call ends with the PARAM_IS_NULL message and code.
		// For example, a token id of "u1" with no "id" entry in the data still fails here.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id))
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		// "id" and "userId" are the key names the service receives, and both values are non-empty
		// by this point.
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("id", id);
		param.put("userId", userId);
		return sellerManageService.initSellerPermPage(param);
	}

}
