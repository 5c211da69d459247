/*
 * Returns a paged list of task order operations for the calling user through
 * JlMtaskService.queryTaskOrderOprList. userId, pageSize and pageNo are required, and their
 * absence yields the PARAM_IS_NULL message and code. status, buyerNo, oprNo, orderNo and taskNo
 * are optional filters. They are copied through as raw strings, while the two paging values are
 * parsed to Integer.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskService;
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

@Service("getTaskOprListApiService")
public class GetTaskOprListApiService implements ApiService {
	private static final Logger logger=LoggerFactory.getLogger(GetTaskOprListApiService.class);
	@Resource
	private JlMtaskService jlMtaskService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId=request.getUserAuthToken().getId();
		Map<String, String> param=request.getDataStore();
		String status=param.get("status");
		String buyerNo=param.get("buyerNo");
		String oprNo=param.get("oprNo");
		String pageSizeStr=param.get("pageSize");
		String pageNoStr=param.get("pageNo");
		String orderNo=param.get("orderNo");
		String taskNo=param.get("taskNo");
		// Only these three values are checked, so a request with no filters at all still runs as
		// an unfiltered page.
		if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(pageSizeStr)||StringUtils.isEmpty(pageNoStr))
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		logger.info("userId={},status={},buyerNo={},oprNo={},pageSize={},pageNo={}",userId,status,buyerNo,oprNo,pageSizeStr,pageNoStr);
		Map<String,Object> par=new HashMap<>();
		par.put("userId", userId);
		// Optional filters go in even when null, so every key is always present and a missing
		// filter shows up as a null value.
		par.put("status", status);
		par.put("buyerNo", buyerNo);
		par.put("oprNo", oprNo);
		par.put("orderNo", orderNo);
		par.put("taskNo", taskNo);
		// Integer.parseInt rejects anything that is not a plain integer, for example "10a" or "",
		// with NumberFormatException. The empty case cannot reach here because of the check above.
		par.put("pageSize", Integer.parseInt(pageSizeStr));
		par.put("pageNo", Integer.parseInt(pageNoStr));
		return jlMtaskService.queryTaskOrderOprList(par);
	}

}
