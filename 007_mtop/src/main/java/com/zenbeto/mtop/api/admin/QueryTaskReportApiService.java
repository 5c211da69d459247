/*
 * Serves a task report query. The handler logs the incoming filters and requires a user id from
 * the auth token plus a page number and page size. It then fills a map with the filters and
 * day-bounded dates and passes it to MtaskAdminService.taskReport. Dates are parsed by the private
 * helper below with a yyyy-MM-dd HH:mm:ss pattern, not by a shared utility.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MtaskAdminService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("queryTaskReportApiService")
public class QueryTaskReportApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(QueryTaskReportApiService.class);
	@Resource
	private MtaskAdminService mtaskAdminService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId=request.getUserAuthToken().getId();
		
		Map<String, String> par=request.getDataStore();
		String near=par.get("near");
		String taskNo=par.get("taskNo");
		String shopName=par.get("shopName");
		String userCode=par.get("userCode");
		String beginDateStr=par.get("beginDate");
		String endDateStr=par.get("endDate");
		String pageNo=par.get("pageNo");
		String pageSize=par.get("pageSize");
		logger.info("userId={},near={},taskNo={},shopName={},userCode={},beginDate={},endDate={},pageNo={},pageSize={}",
				userId,near,taskNo,shopName,userCode,beginDateStr,endDateStr,pageNo,pageSize);
		// The user id is read from the token, not the data store. A missing token id gets the same
		// PARAM_IS_NULL result as missing paging values.
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		
		Map<String, Object> map = new HashMap<String, Object>();
		// Filters are stored even when null, so these keys are always present in the map.
		map.put("near", near);
		map.put("taskNo", taskNo);
		map.put("shopName", shopName);
		map.put("userCode", userCode);
		
		// The begin day starts at 00:00:00 and the end day closes at 23:59:59, so both end days
		// are included whole.
		if (StringUtils.isNotEmpty(beginDateStr)) {
			Date beginDate=parse(beginDateStr + " 00:00:00");
			map.put("beginDate", beginDate);
		}
		
		if (StringUtils.isNotEmpty(endDateStr)) {
			Date endDate=parse(endDateStr + " 23:59:59");
			map.put("endDate", endDate);
		}
		
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);
		
		return mtaskAdminService.taskReport(map);
	}
	
	/**
	 * Any parse failure prints the stack trace and returns null instead of throwing. For example,
	 * a beginDate not shaped like yyyy-MM-dd leaves a null value under "beginDate". A new
	 * SimpleDateFormat per call means no formatter instance is shared between threads.
	 */
	private Date parse(String dateStr) {
		try {
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return fmt.parse(dateStr);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}
