/*
 * Looks up a buyer's personal data. It reads "buyerId" through getParam and returns a
 * PARAM_IS_NULL result when that is null or empty. Otherwise it logs the id and returns whatever
 * the admin service's lookup produces.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BuyerPersonalDataAdminService;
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
 * 查询用户个人资料
 *
 */
@Service("buyerPersonalDataApiService")
public class BuyerPersonalDataApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(BuyerPersonalDataApiService.class);	
	
	
	@Resource 
	private BuyerPersonalDataAdminService buyerPersonalDataAdminService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String buyerId = request.getParam( "buyerId" );  //用户
		// StringUtils.isEmpty treats both null and "" as missing, but a blank value such as " "
		// passes through to the service.
		if(StringUtils.isEmpty(buyerId)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode() );
		}
		logger.info("buyerId={}",buyerId );
		return buyerPersonalDataAdminService.fingBuBuyerPersonal(buyerId);
	}
	
	
	
}
