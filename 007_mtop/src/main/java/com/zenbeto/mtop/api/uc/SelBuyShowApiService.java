/*
 * Forwards the calling user's id to SysUserBindService.selBuyShow and returns that result
 * unchanged. The id comes from the auth token and is checked and logged before the call.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserBindService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 根据userId查询该用户的可开户平台
 *
 *
 */
@Service("selBuyShowApiService")
public class SelBuyShowApiService implements ApiService {

	private final static Logger logger = LoggerFactory.getLogger(SelBuyShowApiService.class);
	@Resource
	private SysUserBindService sysUserBindService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {

		String userId = request.getUserAuthToken().getId();
		request.getDataStore();
		// A null or empty id stops the call with PARAM_IS_NULL. The log line and the service are
		// reached only with a non-empty id.
		if (StringUtils.isEmpty(userId)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={}", userId);

		MtopResult mtopResult = sysUserBindService.selBuyShow(userId);
		return mtopResult;

	}

}
