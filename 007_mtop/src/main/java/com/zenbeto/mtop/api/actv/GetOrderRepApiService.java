/*
 * Lists records for one task page by page through JlMtaskService.queryOrderRep. The caller id,
 * taskNo, pageNo and pageSize must all be non-empty. orderNo is optional and is forwarded even
 * when null. The page values are parsed to integers, and the service result is returned unchanged.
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

@Service("getOrderRepApiService")
public class GetOrderRepApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(GetOrderRepApiService.class);
	
	@Resource
	private JlMtaskService jlMtaskService;
	
	/* (non-Javadoc)
	 * @see com.zenbeto.mtop.api.base.ApiService#api(com.zenbeto.mtop.inner.domain.MtopInnerRequest)
	 */
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException{
		
		// With no auth token, this line throws NullPointerException. The user id is never taken
		// from the request data.
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String taskNo = param.get("taskNo");
		String orderNo = param.get("orderNo");
		String pageNo = param.get("pageNo");
		String pageSize = param.get("pageSize");
		
		// Unlike the order-list handler, taskNo is required here. For example, pageNo="1" and
		// pageSize="20" without a taskNo still return PARAM_IS_NULL.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(taskNo) || StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		
		// orderNo is not logged, and the page values appear as raw text.
		logger.info("userId={},taskNo={},pageNo={},pageSize={}",userId,taskNo,pageNo,pageSize);
		
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("taskNo", taskNo);
		// A null orderNo is stored as a null value rather than left out.
		par.put("orderNo", orderNo);
		// Integer.parseInt throws NumberFormatException for text such as "1.5". Empty text cannot
		// reach this point because of the check above.
		par.put("pageNo", Integer.parseInt(pageNo));
		par.put("pageSize", Integer.parseInt(pageSize));
		
		MtopResult result = jlMtaskService.queryOrderRep(par);
		return result;
		
	}

}
