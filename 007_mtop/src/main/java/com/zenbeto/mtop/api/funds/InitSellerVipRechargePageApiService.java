/*
 * Returns the data for the seller VIP recharge page by passing the authenticated user's id to
 * SellerVipRechargeService.initVipRechargePage and returning its result as is; no request
 * parameters are read and the id is not checked for emptiness here.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.funds.service.SellerVipRechargeService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 卖家充值VIP页面初始化接口
 */
@Service("initSellerVipRechargePageApiService")
public class InitSellerVipRechargePageApiService implements ApiService {
	@Resource
	private SellerVipRechargeService sellerVipRechargeService;

	public InitSellerVipRechargePageApiService() {
	}

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		return sellerVipRechargeService.initVipRechargePage(userId);
	}
}
