/*
 * Sends an edited notification to the service. The notification id, title, content, message type,
 * send flag, send date, user type and token user id must all be non-empty. Otherwise the handler
 * returns PARAM_IS_NULL. The values then go in a map to NotifyMesService.craetNotify, the same
 * method the create handler calls. No agent id is read from the token or put in the map.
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
 * @ClassName: NotifyUpdateApiService
 * @Description: 系统通知：修改
 */
@Service("notifyUpdateApiService")
public class NotifyUpdateApiService implements ApiService {
	
	private static final Logger logger = LoggerFactory.getLogger(BuyerTaskListApiService.class);
	
	@Resource
	private NotifyMesService notifyMesService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		
		String userId = request.getUserAuthToken().getId();
		Map<String,String> param  = request.getDataStore();
		String title = param.get("title");
		String content = param.get("content");
		String messageType = param.get("messageType");
		String sendFlag = param.get("sendFlag");
		String sendDate = param.get("sendDate");
		String userType = param.get("userType");
		// Here the id comes from the request, while the create handler sends an empty string.
		// Apart from the agent id, this is the only difference between the two maps.
		String id = param.get("id");
		// Every field must be non-empty, so a caller cannot send only the changed fields. For
		// example, changing just the title still requires resending content, type, flag, date and
		// user type.
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(title) 
				|| StringUtils.isEmpty(id) ||StringUtils.isEmpty(content) 
				|| StringUtils.isEmpty(messageType) || StringUtils.isEmpty(sendFlag)
				|| StringUtils.isEmpty(sendDate) || StringUtils.isEmpty(userType)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
		    		ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},title={},content={},messageType={},sendFlag={},sendDate={},userType={},id={}",
						userId,title,content,messageType,sendFlag,sendDate,userType,id);
		Map<String,Object> par = new HashMap<>();
      	par.put("userId",userId);
      	par.put("title",title);
      	par.put("content",content);
      	par.put("messageType",messageType);
      	par.put("sendFlag",sendFlag);
      	par.put("sendDate",sendDate);
      	par.put("userType",userType);
      	par.put("id",id);
		return notifyMesService.craetNotify(par);
	}
  
}
