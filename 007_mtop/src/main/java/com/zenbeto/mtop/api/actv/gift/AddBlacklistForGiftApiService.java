/*
 * Takes an id and a reason from the request data and pairs them with the caller's id from the auth
 * token. These are handed to GiftTaskOprService.addBlacklist, whose result is returned unchanged.
 * All three values are required; if one is missing, PARAM_IS_NULL is returned without calling the
 * service.
 */
package com.zenbeto.mtop.api.actv.gift;

import com.zenbeto.actv.service.GiftTaskOprService;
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

@Service("addBlacklistForGiftApiService")
public class AddBlacklistForGiftApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(AddBlacklistForGiftApiService.class);
	@Resource
	private GiftTaskOprService giftTaskOprService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String id = param.get("id");
		String reason = param.get("reason");
		// isEmpty counts null and "" as missing, so a reason made only of spaces passes this
		// check.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(reason)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},id={},reason={}",userId,id,reason);
		// 业务
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("id", id);
		par.put("reason", reason);
		// id and reason are forwarded as the strings received; nothing is parsed here.
		return giftTaskOprService.addBlacklist(par);
	}
	
}
