/*
 * Logs out a buyer in two stages. After the operator id, agent id and record id pass an emptiness
 * check, the buyer named by userIdMJ is looked up through SysUserService.userStatus and its cached
 * login entry is deleted. Only then is BusToolService.logOutCheatTB called. If the lookup returns
 * null, the call ends with USER_NOT_EXIST and neither the cache nor the service is touched.
 */
package com.zenbeto.mtop.api.base;

import com.zenbeto.base.service.BusToolService;
import com.zenbeto.cmn.domain.SysUser;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.biz.util.UserTokenHelper;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.cache.util.CacheKeyUtil;
import com.zenbeto.uc.service.SysUserService;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 方法描述 注销疑似刷手接口
 */
@Service("sysLogOutCheatTBApiService")
public class SysLogOutCheatTBApiService implements ApiService{

	private static final Logger logger = LoggerFactory.getLogger(SysLogOutCheatTBApiService.class);
	
	@Resource
	private BusToolService busToolService;
	@Resource
	private SysUserService sysUserService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		
		/**
		 * 获取方法参数
		 */
		String bguserId = request.getUserAuthToken().getId();
		String agentId = request.getUserAuthToken().getAgentId();
		
		
		Map<String,String> param = request.getDataStore();
		String id=param.get("id");
		String buyerId =param.get("userIdMJ");
		if(StringUtils.isEmpty(bguserId)|| StringUtils.isEmpty(agentId) ||StringUtils.isEmpty(id)){
		   // Written with the full name because the imported ExceptionMsgEnum is the cmn one,
		   // which is used for USER_NOT_EXIST below.
		   return MtopResult.of(com.zenbeto.mtop.common.msg.ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
                   com.zenbeto.mtop.common.msg.ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		 logger.info("buyerId={},id={}", buyerId,id);
		 
		// buyerId is not checked for emptiness first, so a null userIdMJ reaches userStatus.
		SysUser sysUser = sysUserService.userStatus(buyerId);
		if (sysUser == null) {
		    return MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(),
                    ExceptionMsgEnum.USER_NOT_EXIST.getCode());
		}
        // 清除该买家的登录缓存
        String matId = sysUser.getMatId();
        String key =  CacheKeyUtil.key("mat", matId);
        // The cache entry is removed before logOutCheatTB runs, so if that call fails the buyer's
        // cached login is already gone.
        UserTokenHelper.delAtOnce(key);
        
        
		Map<String, Object> par =new HashMap<>();
		par.put("bguserId", bguserId);
		// Here the userIdMJ value is sent under the key buyerId.
		par.put("buyerId", buyerId);
		par.put("id", id);
		par.put("agentId", agentId);
		return busToolService.logOutCheatTB(par);
	}
	
}
