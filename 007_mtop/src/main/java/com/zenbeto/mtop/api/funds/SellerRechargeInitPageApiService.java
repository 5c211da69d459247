/*
 * Loads the data for the seller recharge page. It takes the user id from the auth token and logs
 * it. It answers PARAM_IS_NULL if the id is empty and otherwise returns
 * RechargeService.sellerRechargeInitPage for that user.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.funds.service.RechargeService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("sellerRechargeInitPageApiService")
public class SellerRechargeInitPageApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(SellerRechargeInitPageApiService.class);

	@Resource
	private RechargeService rechargeService;
	
	public SellerRechargeInitPageApiService() {
	}

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {

		 String userId = request.getUserAuthToken().getId();
	        logger.info("userId={}",userId);
	        if(StringUtils.isEmpty(userId)){
	            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
	        }
	        // No request parameters are read; the result depends only on the authenticated user
	        // id.
	        return rechargeService.sellerRechargeInitPage(userId);
	}

}
