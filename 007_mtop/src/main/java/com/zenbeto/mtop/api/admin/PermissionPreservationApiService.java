/*
 * Saves a buyer's task permission settings. It reads the buyer id, task type, total count, daily
 * count and accept flag from the data store, plus the operator's id from the token. It passes all
 * six as strings to PermissionSettingsService.savaBySettings. Only the buyer id and operator id
 * are required. The other four may be null, and the counts are not parsed to numbers here.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.PermissionSettingsService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @see 权限设置
 *
 */
@Service("permissionPreservationApiService")
public class PermissionPreservationApiService implements ApiService {
	
	private static final Logger logger = LoggerFactory.getLogger(PermissionPreservationApiService.class);
	/**
	 *  PermissionSettingsService 权限设置接口
	 */
	@Resource
	private PermissionSettingsService permissionSettingsService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		
		// This id is the token's user. It goes to the service as the last argument, separate from
		// the buyer id taken from the request.
		String id = request.getUserAuthToken().getId();
		
		Map<String,String> param = request.getDataStore();
		
		String buyerId = param.get("buyerId");//刷手id
		
		String taskType = param.get("taskType");//任务类型
		
		String totalNum = param.get("totalNum");//总数量
		
		String totalNumDay = param.get("totalNumDay");//每日任务
		
		String accept = param.get("accept");//接收
		
		// Only the two ids are checked, so a request with empty counts or task type still reaches
		// the service.
		if(StringUtils.isEmpty(buyerId)||StringUtils.isEmpty(id)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
					ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("buyerId={},taskType={},totalNum={},totalNumDay={},accept={},id={}",buyerId,taskType,totalNum,totalNumDay,accept,id);
		// The argument order must match savaBySettings: buyer id, task type, total, daily, accept,
		// and then the token user id.
		return permissionSettingsService.savaBySettings(buyerId,taskType,totalNum,totalNumDay,accept,id);
	}

}
