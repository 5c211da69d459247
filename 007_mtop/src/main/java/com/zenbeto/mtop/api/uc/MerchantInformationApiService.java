/*
 * Looks up the merchant information for the calling user by passing the token's user id to
 * BusinessCenterService.findByInformation. The PARAM_IS_NULL message and code used here come from
 * the cmn package's ExceptionMsgEnum, not the mtop one.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.BusinessCenterService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 查询商家信息接口
 * 
 * 
 */
@Service("merchantInformationApiService")
public class MerchantInformationApiService implements ApiService {

	private final static Logger logger = LoggerFactory.getLogger(MerchantInformationApiService.class);

	@Resource
	private BusinessCenterService businessCenterService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {

		String userId = request.getUserAuthToken().getId();
		// A null or empty id returns early. Logging happens only after this check, so rejected
		// calls leave no log line.
		if (StringUtils.isEmpty(userId)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}

		logger.info("userId={}", userId);

		MtopResult mtopResult = businessCenterService.findByInformation(userId);
		return mtopResult;

	}
}
