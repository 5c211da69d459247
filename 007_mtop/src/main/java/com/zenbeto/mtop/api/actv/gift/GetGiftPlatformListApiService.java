/*
 * Lists the platforms available for a given main task type. It requires the token's user id and
 * the mainTaskType request value. If either is null or empty it answers PARAM_IS_NULL. Otherwise
 * it passes both under their own names to GiftTaskService.queryPlatformList and returns the result
 * directly.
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
 * @Description: [根据主任务类型查询平台列表]
 */
@Service("getGiftPlatformListApiService")
public class GetGiftPlatformListApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(GetGiftPlatformListApiService.class);

	@Resource
	private GiftTaskService giftTaskService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		// mainTaskType is forwarded as the raw string. Any non-empty text passes the check below,
		// and this class does not compare it against known types.
		String mainTaskType = param.get("mainTaskType");

		// 参数校验
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(mainTaskType)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}

		logger.info("userId={},mainTaskType={}", userId, mainTaskType);

		Map<String, Object> par = new HashMap<>();
		par.put("userId", userId);
		par.put("mainTaskType", mainTaskType);

		return giftTaskService.queryPlatformList(par);
	}

}
