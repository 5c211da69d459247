/*
 * Records a question submitted from the newcomer guide. The question text comes from the data
 * store key "problem" and the user id from the auth token. Both go to
 * SysUserService.userByproblem.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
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
 * 新手引导发表问题接口
 */
@Service("problemApiService")
public class ProblemApiService implements ApiService {
	@Resource
	private SysUserService sysUserService;
	private static final Logger logger = LoggerFactory.getLogger(ProblemApiService.class);

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String problem = param.get("problem");
		// Only the question text is validated here. The user id is passed on without an emptiness
		// check, so a null or empty id still reaches the service.
		if (StringUtils.isEmpty(problem)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("problem={}", problem);
		// The service's result, whether success or error, is returned as is.
		MtopResult mtopResult = sysUserService.userByproblem(userId, problem);
		return mtopResult;
	}
}
