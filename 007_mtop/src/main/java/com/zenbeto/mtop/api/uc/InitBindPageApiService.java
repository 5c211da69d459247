/*
 * Loads the starting data for the account-binding page. It takes the user id from the request's
 * auth token and rejects a null or zero-length id with the PARAM_IS_NULL message and code.
 * Otherwise it hands the id to SysUserBindService.initBindPage and passes that result back as is.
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
 * 初始化绑定信息,做页面初始化信息查询操作
 * 
 *
 */
@Service("initBindPageApiService")
public class InitBindPageApiService implements ApiService {

	private final static Logger logger = LoggerFactory.getLogger(InitBindPageApiService.class);
	@Resource
	private SysUserBindService sysUserBindService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {

		String userId = request.getUserAuthToken().getId();
		// StringUtils.isEmpty is true for both null and zero-length strings, so neither kind of id
		// reaches the bind service.
		if (StringUtils.isEmpty(userId)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		MtopResult initBindPage = sysUserBindService.initBindPage(userId);
		return initBindPage;

	}
}
