/*
 * Handles the fourth save of an ad buyer task, the step that submits details. It reads the
 * caller's id from the auth token and six fields from the request data. It returns PARAM_IS_NULL
 * when userId, id, openFlag, quesFlag or receiveFlag is null or empty. Otherwise it hands a new
 * map of all seven values to AdBuyerTaskService.fourthSave and returns its result.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.AdBuyerTaskService;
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

/**
 * 
 * adBuyerFourthSave.提交资料
 *
 */
@Service("adBuyerFourthSaveApiService")
public class AdBuyerFourthSaveApiService implements ApiService{

	private static final Logger logger = LoggerFactory.getLogger(AdBuyerFourthSaveApiService.class);
	
	@Resource
	private AdBuyerTaskService adBuyerTaskService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String id = param.get("id");
		String openFlag = param.get("openFlag");
		String quesFlag = param.get("quesFlag");
		// quesInfo and remark are optional and may reach fourthSave as null; they are also left
		// out of the log line.
		String quesInfo = param.get("quesInfo");
		String receiveFlag = param.get("receiveFlag");
		String remark = param.get("remark");
		
		if(StringUtils.isEmpty(userId)||
				StringUtils.isEmpty(id)||StringUtils.isEmpty(openFlag)
				||StringUtils.isEmpty(quesFlag)||StringUtils.isEmpty(receiveFlag)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}else{
			logger.info("userId={},id={},,openFlag={},quesFlag={},receiveFlag={}",userId,id,openFlag,quesFlag,receiveFlag);
			
			// The flags are forwarded as the raw strings from the request, with no parsing or
			// range check here.
			Map<String,Object> par = new HashMap<>();
			par.put("userId", userId);
			par.put("id", id);
			par.put("openFlag", openFlag);
			par.put("quesFlag", quesFlag);
			par.put("quesInfo", quesInfo);
			par.put("receiveFlag", receiveFlag);
			par.put("remark", remark);
			
			return adBuyerTaskService.fourthSave(par);
		}
	}

}
