/*
 * Queries already-saved buyer records through MtaskAdminService.querySelectSysbguser. The only
 * input is the token's user id, passed in a one-entry map. No request parameters are read.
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
 * @ClassName: MtaskSysbguserApiService
 * @Description: 快刷买手保存：已存买手查询
 */
@Service("mtaskSysbguserApiService")
public class MtaskSysbguserApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(MtaskSysbguserApiService.class);
	
	@Resource
	private MtaskAdminService mtaskAdminService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		// An empty or null user id in the token returns PARAM_IS_NULL before the service is
		// called.
		String userId = request.getUserAuthToken().getId();
		if (StringUtils.isEmpty(userId)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
		    		ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		Map<String,Object> par = new HashMap<>();
		par.put("userId",userId);
		return mtaskAdminService.querySelectSysbguser(par);
	}

}
