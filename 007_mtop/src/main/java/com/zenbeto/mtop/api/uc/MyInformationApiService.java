/*
 * Saves the caller's personal details. Gender, user name, qq and photo come from the request data
 * store and the user id from the auth token. All five go to SysUserService.saveByInformation,
 * whose result is returned.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 修改个人信息接口
 *
 *
 */
@Service("myInformationApiService")
public class MyInformationApiService implements ApiService {

	private final static Logger logger = LoggerFactory.getLogger(MyInformationApiService.class);

	@Resource
	private SysUserService sysUserService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		Map<String, String> param = request.getDataStore();

		// None of the four profile fields is validated here. Any of them may be null when its key
		// is absent and is still passed on to the service.
		String gender = param.get("gender");
		String userName = param.get("userName");
		String qq = param.get("qq");
		String photo = param.get("photo");

		String userId = request.getUserAuthToken().getId();

		// Only the user id is required. An empty or null id returns PARAM_IS_NULL before anything
		// is logged or saved.
		if (StringUtils.isEmpty(userId)) {

			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}

		// This log line carries the profile values but not the user id.
		logger.info("gender={},userName={},qq={},photo={}", gender, userName, qq, photo);

		MtopResult mtopResult = sysUserService.saveByInformation(gender, userName, qq, photo, userId);

		return mtopResult;

	}
}
