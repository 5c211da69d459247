/*
 * Rejects a buyer show during audit. It requires userId from the token, plus id and spReason from
 * the request data, and returns PARAM_IS_NULL if any of them is null or empty. Otherwise it passes
 * the three in a new map to AdBuyShowOprService.auditBuyerShow2.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.AdBuyShowOprService;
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
 * 带买号-未完成-买家秀-审核是否通过-否
 *
 */
@Service("auditPhotoFailApiService")
public class AuditPhotoFailApiService implements ApiService{

	private static  final Logger logger = LoggerFactory.getLogger(AuditPhotoFailApiService.class);
	
	@Resource
	private AdBuyShowOprService adBuyShowOprService;
	
	@Override
	public MtopResult api(MtopInnerRequest mtopInnerRequest) throws ParseException {
		String userId=mtopInnerRequest.getUserAuthToken().getId();
		Map<String, String> map = mtopInnerRequest.getDataStore();
		String id = map.get("id");
		String spReason = map.get("spReason");
		
		// spReason is mandatory here, whereas the approval path in AuditPhotoSucApiService takes
		// no reason; as with the other checks, text made only of whitespace is accepted.
		if( StringUtils.isEmpty(userId)||StringUtils.isEmpty(id)||StringUtils.isEmpty(spReason) ){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}else{
			logger.info("userId={},id={},spReason={}",userId,id,spReason);
			Map<String,Object> par = new HashMap<>();
			par.put("userId",userId);
			par.put("id",id);
			par.put("spReason",spReason);
			return adBuyShowOprService.auditBuyerShow2(par);
		}
	}

}
