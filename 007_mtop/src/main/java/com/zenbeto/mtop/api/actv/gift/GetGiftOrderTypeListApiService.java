/*
 * Returns the kinds of content that complete a gift task for the calling user. Only the token's
 * user id is needed. It is checked for null or empty, logged, and then passed alone under userId
 * to GiftTaskService.queryOrderType, whose result is returned as is.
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

/**
 * @Description: [获取礼品任务的完成内容]
 */
@Service("getGiftOrderTypeListApiService")
public class GetGiftOrderTypeListApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(GetGiftOrderTypeListApiService.class);

	@Resource
	private GiftTaskService giftTaskService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		// The data store is fetched, but no value from it reaches the service, so extra request
		// fields have no effect on the result.
		String userId = request.getUserAuthToken().getId();
		request.getDataStore();
		
		//参数校验
		if(StringUtils.isEmpty(userId)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		
		logger.info("userId={}", userId);
		
		Map<String, Object> par = new HashMap<>();
		par.put("userId", userId);
		
		return giftTaskService.queryOrderType(par);
	}

}
