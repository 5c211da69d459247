/*
 * Saves a buyer-show task for the signed-in user. The token id and the request's id are both
 * required. After logging, they go in a two-key map to AdBuyerTaskService.saveBuyerTask, and its
 * MtopResult is returned as is.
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

@Service("saveBuyerShowTasApiService")
public class SaveBuyerShowTasApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(SaveBuyerShowTasApiService.class);
	@Resource
	private AdBuyerTaskService adBuyerTaskService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		//接收参数
		Map<String,String> param = request.getDataStore();
		String id = param.get("id");
		// StringUtils.isEmpty is true for both null and "", so a missing id and a blank one both
		// yield the PARAM_IS_NULL message and code.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}

        // Logging happens only after validation passes, so rejected calls leave no entry here.
        logger.info("userId={},id={}",userId,id);
        Map<String, Object> par = new HashMap<String, Object>();
        par.put("userId", userId);
        par.put("id", id);
        
		return adBuyerTaskService.saveBuyerTask(par);
	}
}
