/*
 * Reads id, taskNo, bounty and leftNum from the request and the caller's id from the auth token,
 * and requires all five. It converts bounty to BigDecimal and leftNum to long, then passes the map
 * to GiftTaskService.addBonus and returns its result. Missing values give PARAM_IS_NULL.
 */
package com.zenbeto.mtop.api.actv.gift;

import com.zenbeto.actv.service.GiftTaskService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("addBonusForGiftApiService")
public class AddBonusForGiftApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(AddBonusForGiftApiService.class);
	@Resource
	private GiftTaskService giftTaskService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		// 参数获取
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String id = param.get("id");
		String taskNo = param.get("taskNo");
		String bounty = param.get("bounty");
		String leftNum = param.get("leftNum");
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(taskNo) 
				|| StringUtils.isEmpty(bounty) || StringUtils.isEmpty(leftNum)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// Only the identifiers are logged; bounty and leftNum appear in no log line here.
		logger.info("userId={},id={},taskNo={}",userId,id,taskNo);
		// 业务
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("id", id);
		par.put("taskNo", taskNo);
		// Conversion runs after the empty check, so only present values are parsed. "12.50"
		// becomes BigDecimal 12.50 and "3" becomes 3L, while "abc", or "3.0" for leftNum, throws
		// NumberFormatException out of api instead of returning PARAM_IS_NULL.
		par.put("bounty", new BigDecimal(bounty));
		par.put("leftNum", Long.parseLong(leftNum));
		return giftTaskService.addBonus(par);
	}
	

}
