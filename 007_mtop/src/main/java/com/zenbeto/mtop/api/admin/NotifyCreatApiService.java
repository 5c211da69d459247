/*
 * Creates a system notification. Title, content, message type, send flag, send date and user type
 * come from the data store, and the user and agent ids come from the token. The handler returns
 * PARAM_IS_NULL when any of these eight is empty. Otherwise it passes them with an empty id to
 * NotifyMesService.craetNotify. NotifyUpdateApiService calls the same service method, but sends
 * the id taken from its request and no agent id.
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
 * @ClassName: NotifyCreatApiService
 * @Description: 系统通知：创建
 */
@Service("notifyCreatApiService")
public class NotifyCreatApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(BuyerTaskListApiService.class);
	
	@Resource
	private NotifyMesService notifyMesService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		String agentId = request.getUserAuthToken().getAgentId();
		Map<String,String> param  = request.getDataStore();
		String title = param.get("title");
		String content = param.get("content");
		String messageType = param.get("messageType");
		String sendFlag = param.get("sendFlag");
		String sendDate = param.get("sendDate");
		String userType = param.get("userType");
		// The id is an empty string, not null, and is placed in the map under "id". This handler
		// never reads an id from the request.
		String id = "";
		// All eight values are required. Send date and send flag stay as text, and no date parsing
		// or format check happens here.
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(title)
				|| StringUtils.isEmpty(content) || StringUtils.isEmpty(messageType)
				|| StringUtils.isEmpty(sendFlag) || StringUtils.isEmpty(sendDate)
				|| StringUtils.isEmpty(userType) || StringUtils.isEmpty(agentId)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
		    		ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		  }
		logger.info("userId={},title={},content={},messageType={},sendFlag={},sendDate={},userType={}",
						userId,title,content,messageType,sendFlag,sendDate,userType);
		Map<String,Object> par = new HashMap<>();
      	par.put("userId",userId);
      	par.put("title",title);
      	par.put("content",content);
      	par.put("messageType",messageType);
      	par.put("sendFlag",sendFlag);
      	par.put("sendDate",sendDate);
      	par.put("userType",userType);
      	par.put("id",id);
      	par.put("agentId",agentId);
		// The service result is returned as is, so success or failure codes come entirely from
		// craetNotify.
		return notifyMesService.craetNotify(par);
	}
  
}
