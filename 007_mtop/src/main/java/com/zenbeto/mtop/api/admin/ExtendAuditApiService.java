/*
 * Applies a promoter audit decision through ExtendConfigService.configAudit and, when that
 * succeeds, evicts the audited user's cached entry. Validation runs first: the caller id, target
 * id and type are always required, type 0 also needs userName, and type 1 also needs validDate.
 * After a successful audit, the user is looked up by id to get the matId for the cache key. The
 * caller then receives a bare success result rather than the service's own result.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.ExtendConfigService;
import com.zenbeto.cmn.domain.SysUser;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.biz.util.UserTokenHelper;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.cache.util.CacheKeyUtil;
import com.zenbeto.uc.service.SysUserService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 推广人审核
 * 
 */
@Service("extendAuditApiService")
public class ExtendAuditApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(ExtendAuditApiService.class);
	@Resource
	private ExtendConfigService extendConfigService;
	/**
	 * Used only to resolve the audited user's matId after a successful audit.
	 */
	@Resource
	private SysUserService userService;
	/**
	 * These are the audit type codes that the checks below compare against.
	 */
	public static final String TYPE_0 = "0";
	public static final String TYPE_1 = "1";

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		//1.参数校验
		String bgUserId = request.getUserAuthToken().getId();
		Map<String, String> params = request.getDataStore();
		String userId = params.get("id");
		String type = params.get("type");
		String validDate = params.get("validDate");
		String userName = params.get("userName");
		String comRatio = params.get("comRatio");
		String memRatio = params.get("memRatio");
		String remark = params.get("remark");
		logger.info("bgUserId={},userId={},type={},validDate={},userName={},comRatio={},memRatio={},remark={}",
				bgUserId, userId, type, validDate, userName, comRatio, memRatio, remark);
		if (StringUtils.isEmpty(bgUserId) || StringUtils.isEmpty(userId) || StringUtils.isEmpty(type)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		if (type.equals(TYPE_0)&&StringUtils.isEmpty(userName)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		if (type.equals(TYPE_1)&&StringUtils.isEmpty(validDate)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}

		//2.调用接口配置推广人审核信息
		MtopResult mtopResult=extendConfigService.configAudit(userId, Integer.parseInt(comRatio),Integer.parseInt(memRatio), userName,
				remark, bgUserId, validDate, type);
		//审核成功后清除用户缓存
		if(mtopResult.isSuccess()){
			// This runs only after configAudit reported success. If the user cannot be found, the
			// request returns USER_NOT_EXIST and the cache entry is not removed.
			SysUser sysUser = userService.userStatus(userId);	
			if (null == sysUser ) {
				return MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(), ExceptionMsgEnum.USER_NOT_EXIST.getCode());
			}
			// The cache key is built from the mat prefix and the user's matId, so the deleted
			// entry is the one keyed by matId, not by the id from the request.
			String key = CacheKeyUtil.key("mat", sysUser.getMatId());
			UserTokenHelper.delAtOnce(key);
		}
		if(!mtopResult.isSuccess()){
			return mtopResult;
		}
		return MtopResult.success();
	}
}
