/*
 * Returns the payment information for one gift task record. It reads the token's user id and the
 * id request value, and returns PARAM_IS_NULL when either is null or empty. It then forwards both
 * to GiftTaskService.queryPayInfo under the keys userId and id, returning that MtopResult
 * unchanged.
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
 * @Description: [获取付款信息]
 */
@Service("getGiftPayInfoApiService")
public class GetGiftPayInfoApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(GetGiftPayInfoApiService.class);

	@Resource
	private GiftTaskService giftTaskService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		// id names the record whose payment data is wanted. It is passed on as the raw string,
		// with no numeric parsing here, so any non-empty text is accepted.
		String id = param.get("id");

		// 参数校验
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}

		logger.info("userId={},id={}", userId, id);

		Map<String, Object> par = new HashMap<>();
		par.put("userId", userId);
		par.put("id", id);

		return giftTaskService.queryPayInfo(par);
	}

}
