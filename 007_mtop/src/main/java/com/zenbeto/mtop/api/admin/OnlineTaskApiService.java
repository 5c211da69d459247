/*
 * Fetches statistics of other tasks for a date. It reads "date" from the data store and requires
 * only a non-empty user id from the token. It passes the date string alone to
 * MtaskAdminService.onlineTask, so the user id is checked but not forwarded. ExceptionMsgEnum here
 * is imported from com.zenbeto.cmn.msg.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MtaskAdminService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 吆喝任务：其它任务统计
 * 
 */
@Service("onlineTaskApiService")
public class OnlineTaskApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(OnlineTaskApiService.class);

	@Resource
	private MtaskAdminService mtaskAdminService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String,String> par = request.getDataStore();
		// The date is optional. A null or empty value reaches the service as is.
		String dateStr = par.get("date");
		// This log line runs before validation, so calls rejected for a missing user id are still
		// logged.
		logger.info("userId={},date={}",userId,dateStr);
		if(StringUtils.isEmpty(userId)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
					ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		return mtaskAdminService.onlineTask(dateStr);

	}

}
