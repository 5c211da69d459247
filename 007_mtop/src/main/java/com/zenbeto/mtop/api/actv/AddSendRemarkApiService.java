/*
 * Records a logistics exception remark for the authenticated user. userId comes from the token,
 * and id and remark from the request data. If any of the three is null or empty, the call returns
 * PARAM_IS_NULL. Otherwise the three go in a new map to JlMtaskOprService.addRemark, and its
 * result is returned.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskOprService;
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
 * 添加物流异常
 *
 */
@Service("addSendRemarkApiService")
public class AddSendRemarkApiService implements ApiService{

	private static  final Logger logger = LoggerFactory.getLogger(AddSendRemarkApiService.class);
	
	@Resource
	private JlMtaskOprService jlMtaskOprService;
	
	@Override
	public MtopResult api(MtopInnerRequest mtopInnerRequest) throws ParseException {
		String userId=mtopInnerRequest.getUserAuthToken().getId();
		Map<String, String> param = mtopInnerRequest.getDataStore();
		String id = param.get("id");
		String remark = param.get("remark");
		
		// A remark made only of spaces passes, since isEmpty treats only null and "" as empty.
		if( StringUtils.isEmpty(userId)||StringUtils.isEmpty(id)||StringUtils.isEmpty(remark) ){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}else{
			logger.info("userId={},id={},remark={}",userId,id,remark );
			Map<String,Object> par = new HashMap<>();
			par.put("userId",userId);
			par.put("id",id);
			par.put("remark",remark);
			return jlMtaskOprService.addRemark(par);
		}
	}

}
