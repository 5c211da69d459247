/*
 * Fetches one bound account's details. The user id from the auth token and the account id from the
 * data store key "id" must both be non-empty. Only the account id is then passed to
 * SysUserBindService.selAccountInfo.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserBindService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 获取绑定账号信息接口
 * 
 * 
 */
@Service("selAccountInfoApiService")
public class SelAccountInfoApiService implements ApiService {
	
	private final static Logger logger = LoggerFactory.getLogger(SysUserBindApiService.class);
	
	@Resource
	private SysUserBindService sysUserBindService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> map = request.getDataStore();
		String id = map.get("id");
		// The user id takes part only in this check and in the log line below. selAccountInfo
		// receives the account id alone.
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		
		logger.info("userId={},id={}", userId, id);
		
		MtopResult mtopResult = sysUserBindService.selAccountInfo(id);
		return mtopResult;
	}
}
