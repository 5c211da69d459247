/*
 * Asks MtaskAdminService.sysTimeNow for the system time. The only input is the user id from the
 * auth token, which must be non-empty; no data-store parameters are read.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MtaskAdminService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/***
 * @ClassName: MtaskSysTimeApiService
 * @Description: 吆喝任务：获取系统时间
 */
@Service("mtaskSysTimeApiService")
public class MtaskSysTimeApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(MtaskSysTimeApiService.class);

	@Resource
	private MtaskAdminService mtaskAdminService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		if (StringUtils.isEmpty(userId)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
					ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// The service takes a parameter map, so the single user id is wrapped in one.
		Map<String,Object> par = new HashMap<>();
		par.put("userId",userId);
		return mtaskAdminService.sysTimeNow(par);
	}

}
