/*
 * Sends an id and a type from the request, plus the caller's id from the auth token, to
 * GiftTaskOprService.cancelOpr and returns its result as is. A missing value among the three gives
 * PARAM_IS_NULL without reaching the service.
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

@Service("cancelGiftOprApiService")
public class CancelGiftOprApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(CancelGiftOprApiService.class);
	@Resource
	private GiftTaskOprService giftTaskOprService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String id = param.get("id");
		String type = param.get("type");
		// isEmpty rejects null and "" only; any other text, including spaces, passes.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(type)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},id={},type={}",userId,id,type);
		// 业务
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("id", id);
		// type is forwarded as the raw string; which values it may take is not checked here.
		par.put("type", type);
		return giftTaskOprService.cancelOpr(par);
	}

}
