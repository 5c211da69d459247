/*
 * Looks up the detail of a task that an operator has taken on. It requires the token's user id
 * plus the id and orderStatus request values. When all three are non-empty, it packs them under
 * the same key names and hands them to GiftTaskOprService.queryDetail, returning that service's
 * MtopResult directly.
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
 * @Description: [获取订单任务详情查询]
 */
@Service("getGiftOprDetailApiService")
public class GetGiftOprDetailApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(GetGiftOprDetailApiService.class);

	@Resource
	private GiftTaskOprService giftTaskOprService; 
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String id = param.get("id");
		String orderStatus = param.get("orderStatus");
		//参数校验
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(orderStatus)){
			// StringUtils.isEmpty is true for both null and "", so a missing key and an empty
			// value each end here. A value made only of spaces is not empty and goes on.
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		
		logger.info("userId={},id={},orderStatus={}",userId,id,orderStatus);
				
		Map<String, Object> par = new HashMap<>();
		par.put("userId", userId);
		par.put("id", id);
		par.put("orderStatus", orderStatus);
		
		return giftTaskOprService.queryDetail(par);
	}

}
