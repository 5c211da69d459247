/*
 * Cancels through GiftTaskService.cancelOrder using an id and a version from the request and the
 * caller's id from the auth token. All three are required, and version is parsed to an Integer
 * before the map is handed over. The service's result is returned unchanged.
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

@Service("cancelGiftOrderApiService")
public class CancelGiftOrderApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(CancelGiftOrderApiService.class);
	@Resource
	private GiftTaskService giftTaskService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		// 参数获取
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String id = param.get("id");
		String version = param.get("version");
		// Missing values return PARAM_IS_NULL before any parsing, so a null version never reaches
		// Integer.parseInt.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(version)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},id={},version={}",userId,id,version);
		// 业务
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("id", id);
		// "2" becomes 2, but "v2" or "2.0" throws NumberFormatException out of api rather than
		// producing an error result.
		par.put("version", Integer.parseInt(version));
		return giftTaskService.cancelOrder(par);
	}
	

}
