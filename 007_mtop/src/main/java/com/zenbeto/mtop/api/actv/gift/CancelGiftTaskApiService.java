/*
 * Forwards an id from the request and the caller's id from the auth token to
 * GiftTaskService.cancelTask and returns its result. Both values are required; if either is
 * missing, PARAM_IS_NULL is returned without calling the service.
 */
package com.zenbeto.mtop.api.actv.gift;

import com.zenbeto.actv.service.GiftTaskService;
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

@Service("cancelGiftTaskApiService")
public class CancelGiftTaskApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(CancelGiftTaskApiService.class);
	@Resource
	private GiftTaskService giftTaskService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String id = param.get("id");
		// Null or "" fails the check, while a blank id of spaces passes and is forwarded.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},id={}",userId,id);
		// 业务
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("id", id);
		// id stays a string here; the map holds only userId and id.
		return giftTaskService.cancelTask(par);
	}
	

}
