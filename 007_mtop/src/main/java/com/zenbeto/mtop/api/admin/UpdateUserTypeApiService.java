/*
 * Changes a user's type. The token's user id, plus mobile and userType from the data store, are
 * put into a map and logged, then checked. If any of them is empty, the PARAM_IS_NULL result is
 * returned; otherwise the map goes to SellerManageService.updateUserType.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("updateUserTypeApiService")
public class UpdateUserTypeApiService implements ApiService{

	private static final Logger logger = LoggerFactory
            .getLogger(UpdateUserTypeApiService.class);
	
	@Resource
    private SellerManageService sellerManageService;
	
	@Override
	public MtopResult api(final MtopInnerRequest request)
			throws ParseException {
		final String userId = request.getUserAuthToken().getId();
		final Map<String,String> par = request.getDataStore();
		final String mobile = par.get("mobile");
		final String userType = par.get("userType");
		
		// The map is built before the emptiness check, so it may briefly hold empty values, but it
		// is passed on only after all three pass.
		final Map<String,Object> map = new HashMap<String,Object>();
		map.put("userId", userId);
		map.put("mobile", mobile);
		map.put("userType", userType);
		logger.info("userId={},mobile={},userType={}", userId,mobile,userType);
		if(StringUtils.isEmpty(userId) 
				|| StringUtils.isEmpty(mobile) ||  StringUtils.isEmpty(userType)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
	                ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		
		// The map is the only argument, so the service sees exactly the userId, mobile and
		// userType keys.
		return sellerManageService.updateUserType(map);
	}

}
