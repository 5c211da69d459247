/*
 * Updates a user's login flag. After checking that "id" and "loginFlag" are present, it looks up
 * the user through SysUserService.userStatus and deletes the cache entry keyed by that user's mat
 * id. It then asks SellerManageService.modifyLoginFlag to store the new flag. The parameter error
 * uses the fully qualified mtop ExceptionMsgEnum, while the missing-user case uses the imported
 * cmn one.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.cmn.domain.SysUser;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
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
import org.springframework.stereotype.Service;

@Service("modifyLoginFlagApiService")
public class ModifyLoginFlagApiService implements ApiService{
	
	@Resource
	private SellerManageService sellerManageService;
	@Resource
	private SysUserService sysUserService;
	
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		Map<String, String> par = request.getDataStore();
		String loginFlag = par.get("loginFlag");
		String id = par.get("id");
		if(StringUtils.isEmpty(id) || StringUtils.isEmpty(loginFlag))
			return MtopResult.of(com.zenbeto.mtop.common.msg.ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), com.zenbeto.mtop.common.msg.ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		// A null result means no such user, and the call stops before any cache entry or flag is
		// changed.
		SysUser sysUser = sysUserService.userStatus(id);
		if(sysUser == null)
			return MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(), ExceptionMsgEnum.USER_NOT_EXIST.getCode());
		
		String matId = sysUser.getMatId();
		// The key is built from the "mat" prefix and the user's mat id. The entry is removed
		// before the flag is written, so the removal stands whatever modifyLoginFlag then returns.
		String key = CacheKeyUtil.key("mat", matId);
		UserTokenHelper.delAtOnce(key);
		
		// The service receives the raw "loginFlag" string and the id, both known to be non-empty.
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("loginFlag", loginFlag);
		map.put("id", id);
		return sellerManageService.modifyLoginFlag(map);
	}

}
