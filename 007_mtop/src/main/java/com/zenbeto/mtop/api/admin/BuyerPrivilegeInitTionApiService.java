/*
 * Returns the initialization detail of a buyer's function permissions. "buyerId" comes from
 * getParam, and an empty value yields PARAM_IS_NULL. Otherwise it returns the permission settings
 * service's findByInitialization result.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.PermissionSettingsService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/***
 * 查看功能权限初始化明细
 *
 */
@Service("buyerPrivilegeInitTionApiService")
public class BuyerPrivilegeInitTionApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(BuyerPrivilegeInitTionApiService.class);		
	@Resource 
	private PermissionSettingsService permissionSettingsService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		
		String buyerId = request.getParam( "buyerId" );  //用户
		// PARAM_IS_NULL here comes from the mtop common message enum rather than the cmn one, so
		// its message and code are whatever that enum defines.
		if(StringUtils.isEmpty(buyerId)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode() );
		}
		logger.info("buyerId={}",buyerId );
		return permissionSettingsService.findByInitialization(buyerId);
	}
	
	
	
}
