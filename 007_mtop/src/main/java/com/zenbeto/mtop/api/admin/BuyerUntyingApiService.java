/*
 * Removes a buyer's binding of the given type on behalf of the logged-in user. buyerId and
 * bindType come from getParam and the operator id from the auth token. All three must be non-empty
 * and go to the binding service's deleteByUntying.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BindingSearchAdinmService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/***
 * 删除控制到用户绑定信息   下架用户
 *
 */
@Service("buyerUntyingApiService")
public class BuyerUntyingApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(BuyerUntyingApiService.class);

	@Resource
	private BindingSearchAdinmService bindingSearchAdinmService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		
		String buyerId = request.getParam("buyerId");
		String bindType = request.getParam("bindType");
		// The operator id is read from the request's auth token, not from the parameters. An empty
		// one stops the call with PARAM_IS_NULL, just like a missing buyerId or bindType.
		String userId =  request.getUserAuthToken().getId();

		if( StringUtils.isEmpty( buyerId ) || StringUtils.isEmpty( bindType ) || StringUtils.isEmpty(userId) ) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode() );
		}
		// Only buyerId and bindType are logged; the operator id is passed to the service but not
		// written to the log.
		logger.info("buyerId={},bindType={}",buyerId,bindType);
		return bindingSearchAdinmService.deleteByUntying(buyerId, bindType, userId);
	}
	
	
}
