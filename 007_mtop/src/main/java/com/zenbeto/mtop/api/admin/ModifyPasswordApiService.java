/*
 * Sets a new password for the user given by "id". The password from the request data goes through
 * EncodeUtil.entryptPassword, and the id and encoded value are put into a map under "id" and
 * "password" for SellerManageService.modifyPassword.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.utils.EncodeUtil;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("modifyPasswordApiService")
public class ModifyPasswordApiService implements ApiService{
	
	private static final Logger logger = LoggerFactory.getLogger(ModifyPasswordApiService.class);

	@Resource
	private SellerManageService sellerManageService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) {
		Map<String, Object> mp = new HashMap<String,Object>();
		Map<String, String> param = request.getDataStore();
		String id = param.get("id");
		String password = EncodeUtil.entryptPassword(param.get("password"));
		mp.put("id", id);
		mp.put("password", password);
		// Only the id is logged; this method never writes the password, raw or encoded, to the
		// log.
		logger.info("id={}",id);
		// A null or empty id or encoded password returns PARAM_IS_NULL, and the map already filled
		// above is then dropped without use.
		if(StringUtils.isEmpty(id) || StringUtils.isEmpty(password))
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		return sellerManageService.modifyPassword(mp);
	}

}
