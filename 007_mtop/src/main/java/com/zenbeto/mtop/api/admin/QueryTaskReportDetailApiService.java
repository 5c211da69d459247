/*
 * Handles a task report detail lookup. It reads the task number, order number and paging values
 * and logs them with the caller's user id. It then forwards them in a string map to
 * MtaskAdminService.queryTaskReportDetail. The task number is mandatory here, while the order
 * number may be absent.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MtaskAdminService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("queryTaskReportDetailApiService")
public class QueryTaskReportDetailApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(QueryTaskReportDetailApiService.class);

	@Resource
	private MtaskAdminService mtaskAdminService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId=request.getUserAuthToken().getId();
		Map<String, String> par=request.getDataStore();
		String taskNo=par.get("taskNo");
		String orderNo=par.get("orderNo");
		String pageNo=par.get("pageNo");
		String pageSize=par.get("pageSize");
		logger.info("userId={},taskNo={},orderNo={},pageNo={},pageSize={}",userId,taskNo,orderNo,pageNo,pageSize);
		
		// An empty user id, task number, page number or page size returns the PARAM_IS_NULL result
		// before the service is called.
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(taskNo) || StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		
		// The map holds only strings. Page values stay unparsed, and orderNo is stored as null
		// when the request omits it.
		Map<String, String> map=new HashMap<String,String>();
		map.put("taskNo", taskNo);
		map.put("orderNo", orderNo);
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);
		
		return mtaskAdminService.queryTaskReportDetail(map);
	}

}
