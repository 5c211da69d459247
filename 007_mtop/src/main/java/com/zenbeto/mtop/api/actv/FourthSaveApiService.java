/*
 * Saves one record through JlMtaskService.fourthSave: it reads the caller id from the auth token
 * and fourteen text fields from the request's data store. It rejects the call when the caller id,
 * id, openFlag or quesFlag is null or empty. It then copies all fields into a new map under the
 * same keys and returns the service result. No value is parsed or trimmed here.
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

@Service("fourthSaveApiService")
public class FourthSaveApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(FourthSaveApiService.class);
	
	@Resource
	private JlMtaskService jlMtaskService;
	
	/* (non-Javadoc)
	 * @see com.zenbeto.mtop.api.base.ApiService#api(com.zenbeto.mtop.inner.domain.MtopInnerRequest)
	 */
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException{
		
		// A request with no auth token throws NullPointerException on this line. The user id comes
		// from the token, so any userId key in the data store is ignored.
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		// Each absent key yields null. Only id, openFlag and quesFlag are required below; the
		// other eleven fields may stay null.
		String id = param.get("id");
		String creditFlag = param.get("creditFlag");
		String openFlag = param.get("openFlag");
		String newcomerFlag = param.get("newcomerFlag");
		String quesFlag = param.get("quesFlag");
		String quesInfo = param.get("quesInfo");
		String receiveFlag = param.get("receiveFlag");
		String sendType = param.get("sendType");
		String remark = param.get("remark");
		String countyFlag = param.get("countyFlag");
		String likeFlag = param.get("likeFlag");
		String msgFlag = param.get("msgFlag");
		String msgInfo = param.get("msgInfo");
		String validFlag = param.get("validFlag");
		
		// StringUtils.isEmpty is true only for null and "", so " " passes. For example,
		// openFlag=null returns PARAM_IS_NULL before any logging or service call.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(openFlag) ||StringUtils.isEmpty(quesFlag)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// The log holds the flags and sendType but leaves out the free-text fields such as
		// quesInfo, remark and msgInfo.
		logger.info("userId={},id={},creditFlag={},openFlag={},newcomerFlag={},quesFlag={},receiveFlag={},sendType={}",
						userId,id,creditFlag,openFlag,newcomerFlag,quesFlag,receiveFlag,sendType);
		// Absent optional fields are stored as null values, which HashMap accepts, so every key is
		// present even when it has no value.
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("id", id);
		par.put("creditFlag", creditFlag);
		par.put("openFlag", openFlag);
		par.put("newcomerFlag", newcomerFlag);
		par.put("quesFlag", quesFlag);
		par.put("quesInfo", quesInfo);
		par.put("receiveFlag", receiveFlag);
		par.put("sendType", sendType);
		par.put("remark", remark);
		par.put("countyFlag", countyFlag);
		par.put("likeFlag", likeFlag);
		par.put("msgFlag", msgFlag);
		par.put("msgInfo", msgInfo);
		par.put("validFlag", validFlag);
		
		// Whatever the service reports, success or error, is returned as is.
		MtopResult result = jlMtaskService.fourthSave(par);
		return result;
	}

}
