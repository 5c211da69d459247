/*
 * Handles the first save of an ad buyer task, which covers platform, shop and task type. The
 * caller's id comes from the auth token and the other values from the request's data map. When
 * userId, platform, shopId, mainTaskType or taskType is null or empty, the call returns the
 * PARAM_IS_NULL message and code without touching the service. Otherwise the seven values are
 * copied into a new map, and the result of AdBuyerTaskService.firstSave is returned as is.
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
 * adBuyerFirstSave.后台买号、平台及店铺信息
 *
 */
@Service("adBuyerFirstSaveApiService")
public class AdBuyerFirstSaveApiService implements ApiService{

	private static final Logger logger = LoggerFactory.getLogger(AdBuyerFirstSaveApiService.class);
	
	@Resource
	private AdBuyerTaskService adBuyerTaskService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		// id and platformSrvFlag are optional: they are neither checked nor defaulted, so
		// firstSave may receive null for either.
		String id = param.get("id");
		String platform = param.get("platform");
		String shopId = param.get("shopId");
		String platformSrvFlag = param.get("platformSrvFlag");
		String mainTaskType = param.get("mainTaskType");
		String taskType = param.get("taskType");
		
		if(StringUtils.isEmpty(userId)||
				StringUtils.isEmpty(platform)||StringUtils.isEmpty(shopId)
				||StringUtils.isEmpty(mainTaskType)||StringUtils.isEmpty(taskType)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}else{
			logger.info("userId={},id={},platform={},shopId={},taskType={},mainTaskType={}",userId,id,platform,shopId,taskType,mainTaskType);
			// Every value goes in as the string read from the request, with no parsing.
			Map<String,Object> par = new HashMap<>();
			par.put("userId", userId);
			par.put("id", id);
			par.put("platform", platform);
			par.put("shopId", shopId);
			par.put("platformSrvFlag", platformSrvFlag);
			par.put("mainTaskType", mainTaskType);
			par.put("taskType", taskType);
			
			return adBuyerTaskService.firstSave(par);
		}
	}

}
