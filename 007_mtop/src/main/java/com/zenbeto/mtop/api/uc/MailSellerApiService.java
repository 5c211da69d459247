/*
 * Seller mailbox endpoint. It takes both the user id and the agent id from the auth token and
 * forwards them to BusinessCenterService.mailBySeller, returning its result untouched.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.BusinessCenterService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 卖家邮箱接口
 */
@Service("mailSellerApiService")
public class MailSellerApiService implements ApiService {
	@Resource
	private BusinessCenterService businessCenterService;
	private static final Logger logger = LoggerFactory.getLogger(MailSellerApiService.class);

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		String agentId = request.getUserAuthToken().getAgentId();
		// Both ids are required. If either is null or empty, the call stops with PARAM_IS_NULL
		// before anything is logged or the service is touched.
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(agentId)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},agentId={}", userId ,agentId );
		// The service result is returned as is, so the success or error code the client sees is
		// decided entirely by mailBySeller.
		MtopResult MtopResult = businessCenterService.mailBySeller(userId ,agentId );

		return MtopResult;

	}
}
