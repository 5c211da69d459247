/*
 * Looks up the caller's bound accounts of one type. bindType from the data store and the user id
 * from the auth token must both be non-empty. SysUserCardService.queryByBindType is then called
 * and its result returned unchanged.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserCardService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 绑定帐号查询接口
 */
@Service("queryBindBankApiService")
public class QueryBindBankApiService implements ApiService {

	private final static Logger logger = LoggerFactory.getLogger(SelBuyShowApiService.class);

	@Resource
	private SysUserCardService sysUserCardService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {

		String userId = request.getUserAuthToken().getId();
		Map<String, String> map = request.getDataStore();
		String bindType = map.get("bindType");

		// If either value is null or empty, the call ends with PARAM_IS_NULL before logging.
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(bindType)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}

		logger.info("userId={},bindType={}", userId, bindType);

		// Argument order matters: bindType comes before userId, the reverse of the order in which
		// they are read above.
		MtopResult mtopResult = sysUserCardService.queryByBindType(bindType, userId);
		return mtopResult;

	}
}
