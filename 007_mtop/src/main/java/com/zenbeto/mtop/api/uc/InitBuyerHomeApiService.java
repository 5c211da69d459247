/*
 * Builds the buyer home/share page through BuyerHomeService.initHomePage and returns its result
 * unchanged. Unlike most services here, it still answers a request that carries no auth token.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.token.UserAuthToken;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.BuyerHomeService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 初始化买手分享页面
 * 
 * 
 */
@Service("initBuyerHomeApiService")
public class InitBuyerHomeApiService implements ApiService {

	private final static Logger logger = LoggerFactory.getLogger(InitBuyerHomeApiService.class);

	@Resource
	private BuyerHomeService buyerHomeService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {

		// Starts as an empty string so that a request without a token still reaches initHomePage
		// with a non-null id instead of failing here. It is replaced only when a token is present.
		String userId="";

		UserAuthToken userAuthToken=request.getUserAuthToken();
		if (userAuthToken!=null) {
			userId=userAuthToken.getId();
		}
		MtopResult mtopResult = buyerHomeService.initHomePage(userId);

		return mtopResult;

	}
}
