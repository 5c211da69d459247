/*
 * Lists orders page by page through JlMtaskService.queryOrderList. The caller id comes from the
 * auth token, and taskNo, orderNo, orderType and the paging values come from the request data.
 * Only the caller id, pageSize and pageNo are required. Page values are parsed to integers before
 * the map is passed on.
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

@Service("getOrderListApiService")
public class GetOrderListApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(GetOrderListApiService.class);
	
	@Resource
	private JlMtaskService jlMtaskService;
	
	/* (non-Javadoc)
	 * @see com.zenbeto.mtop.api.base.ApiService#api(com.zenbeto.mtop.inner.domain.MtopInnerRequest)
	 */
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException{
		
		// A request with no auth token throws NullPointerException here. The user id is always the
		// token's id.
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String taskNo = param.get("taskNo");
		String orderNo = param.get("orderNo");
		String orderType = param.get("orderType");
		String pageSizeStr = param.get("pageSize");
		String pageNoStr = param.get("pageNo");

		// The filters taskNo, orderNo and orderType are optional. A missing pageNo, for example,
		// returns PARAM_IS_NULL before anything is parsed.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageSizeStr) || StringUtils.isEmpty(pageNoStr)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// The log records the page values as raw text. orderType is not logged.
		logger.info("userId={},taskNo={},orderNo={},pageSize={},pageNo={}",
						userId,taskNo,orderNo,pageSizeStr,pageNoStr);
		
		// Optional filters are put in the map even when null, so the service always sees all six
		// keys.
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("taskNo", taskNo);
		par.put("orderNo", orderNo);
		par.put("orderType", orderType);
		// Integer.parseInt throws NumberFormatException for non-numeric text such as "ten".
		// Numbers such as "0" or "-5" are passed through unchecked.
		par.put("pageSize", Integer.parseInt(pageSizeStr));
		par.put("pageNo", Integer.parseInt(pageNoStr));
		
		// The service result is returned as is.
		MtopResult result = jlMtaskService.queryOrderList(par);
		return result;
	}

}
