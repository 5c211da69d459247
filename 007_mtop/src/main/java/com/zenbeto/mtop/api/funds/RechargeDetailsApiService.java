/*
 * Returns the authenticated user's VIP recharge details via FundManagerService.VIPByDetails; no
 * request parameters are read.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.funds.service.FundManagerService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("rechargeDetailsApiService")
public class RechargeDetailsApiService implements ApiService {

    @Resource
    private FundManagerService   fundManagerService;
	
	public RechargeDetailsApiService() {
	}

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		// An empty id is reported as USER_NOT_EXIST here, not PARAM_IS_NULL as in the other funds
		// queries.
		if(StringUtils.isEmpty(userId)){
			return MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(),ExceptionMsgEnum.USER_NOT_EXIST.getCode());
			
		}
		
		return fundManagerService.VIPByDetails(userId);
	}

}
