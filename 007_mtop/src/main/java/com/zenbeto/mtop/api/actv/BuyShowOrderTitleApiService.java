/*
 * Fetches title data for the buy-show order view of one task. It checks that the token's user id
 * and the taskNo from the request data are both non-empty, returning PARAM_IS_NULL otherwise. It
 * then logs both and calls AdBuyShowOprService.buyShowOrderTitle with taskNo alone.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.AdBuyShowOprService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("buyShowOrderTitleApiService")
public class BuyShowOrderTitleApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(BuyShowOrderTitleApiService.class);
	
	@Resource
	private AdBuyShowOprService adBuyShowOprService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId=request.getUserAuthToken().getId();
		Map<String, String> map = request.getDataStore();
		String taskNo =map.get("taskNo");
		if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(taskNo)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},taskNo={}",userId,taskNo);
		// Only taskNo is passed on; the user id serves as a presence check and a log field and is
		// not forwarded.
		return adBuyShowOprService.buyShowOrderTitle(taskNo);
	}

}
