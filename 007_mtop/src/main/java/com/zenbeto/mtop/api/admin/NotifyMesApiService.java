/*
 * Lists system notifications one page at a time. Title, message type, user type and the begin and
 * end dates are optional filters and reach the service as null when absent. Only the user id,
 * agent id, page size and page number are required. The two page strings are parsed to integers
 * before everything is sent in one map to NotifyMesService.queryNotityList.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.NotifyMesService;
import com.zenbeto.mtop.api.actv.BuyerTaskListApiService;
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
 * @ClassName: NotifyMesApiService
 * @Description: 系统通知：条件查询
 */
@Service("notifyMesApiService")
public class NotifyMesApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(BuyerTaskListApiService.class);
	
	@Resource
	private NotifyMesService notifyMesService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		String agentId = request.getUserAuthToken().getAgentId();
		Map<String,String> param = request.getDataStore();
		String title = param.get("title");
		String messageType = param.get("messageType");
		String userType = param.get("userType");
		// The dates are passed as strings. Nothing here parses them or checks that the begin date
		// precedes the end date.
		String beginDate = param.get("beginDate");
		String endDate = param.get("endDate");
		String pageSize = param.get("pageSize");
		String pageNo = param.get("pageNo");
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageSize)
				|| StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(agentId)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
		    		ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},title={},messageType={},beginDate={},endDate={},userType={}",
							userId,title,messageType,beginDate,endDate,userType);
		 Map<String,Object> par = new HashMap<>();
     	 par.put("userId", userId);
     	 par.put("title", title);
     	 par.put("messageType", messageType);
     	 par.put("userType", userType);
     	 par.put("beginDate", beginDate);
     	 par.put("endDate",endDate);
     	 par.put("agentId",agentId);
       	 // "10" becomes 10. Non-numeric text throws NumberFormatException, which is unchecked and
       	 // leaves this method uncaught. Zero or negative values pass through.
       	 par.put("pageSize", Integer.parseInt(pageSize));
       	 par.put("pageNo", Integer.parseInt(pageNo));
		 return notifyMesService.queryNotityList(par);
	}
  
}
