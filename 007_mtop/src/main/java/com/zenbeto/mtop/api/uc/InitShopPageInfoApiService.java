/*
 * Fetches the current shop page's information for the logged-in user. The id from the auth token
 * is logged and then checked for null or empty, which is answered with PARAM_IS_NULL. A non-empty
 * id goes to ShopService.initShopPageInfo, whose result is returned directly.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.ShopService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 初始化当前页面信息
 * 
 */
@Service("initShopPageInfoApiService")
public class InitShopPageInfoApiService implements ApiService {

	private final static Logger logger = LoggerFactory.getLogger(InitShopPageInfoApiService.class);
	@Resource
	private ShopService shopService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {

		String userId = request.getUserAuthToken().getId();
		// Logged before the emptiness check, so requests with a missing id also leave a log line.
		logger.info("userId={}", userId);
		if (StringUtils.isEmpty(userId)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		MtopResult initShopPageInfo = shopService.initShopPageInfo(userId);
		return initShopPageInfo;

	}
}
