/*
 * Returns the registration time of the calling user by passing the auth-token user id to
 * RegistService.findByRegisTime, whose result is returned directly.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.RegistService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 查询注册时间接口
 * 
 *
 */
@Service("registrationTimeApiService")
public class RegistrationTimeApiService implements ApiService {

	static final Logger logger = LoggerFactory.getLogger(RegistrationTimeApiService.class);
	@Resource
	private RegistService registService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {

		String userId = request.getUserAuthToken().getId();

		// A null or empty id is answered with the cmn enum's USER_NOT_EXIST message and code and
		// returns before anything is logged.
		if (StringUtils.isEmpty(userId)) {
			return MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(), ExceptionMsgEnum.USER_NOT_EXIST.getCode());
		}

		logger.info("userId={}", userId);

		MtopResult mtopResult = registService.findByRegisTime(userId);
		return mtopResult;
	}
}
