/*
 * Fetches the task detail seen by the operator who took the order. The token's user id, id and
 * mainTaskType must all be non-empty, otherwise the response is PARAM_IS_NULL. The accepted call
 * goes to GiftTaskOprService.queryTaskOprDtl and returns that result unchanged.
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

/**
 * @Description: [获取接单者的任务详情]
 */
@Service("getGiftOprDtlApiService")
public class GetGiftOprDtlApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(GetGiftOprDtlApiService.class);

	@Resource
	private GiftTaskOprService giftTaskOprService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String id = param.get("id");
		String mainTaskType = param.get("mainTaskType");
		// 参数校验
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(mainTaskType)) {
			return MtopResult
					.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}

		// mainTaskType must be present for the call to proceed and is written to the log. The map
		// built below carries userId and id.
		logger.info("userId={},id={},mainTaskType={}", userId, id,mainTaskType);

		Map<String, Object> par = new HashMap<>();
		par.put("userId", userId);
		par.put("id", id);
		
		return giftTaskOprService.queryTaskOprDtl(par);
	}

}
