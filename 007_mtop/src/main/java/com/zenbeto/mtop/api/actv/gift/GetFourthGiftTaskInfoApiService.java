/*
 * Serves the request for the fourth step of a gift task. It takes the token's user id and the
 * orgId request value, and rejects the call with PARAM_IS_NULL when either is null or empty. It
 * then forwards both, under the keys userId and orgId, to GiftTaskService.getFourthTaskInfo, whose
 * result becomes the response as is.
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
 * @Description: [获取订单任务第四步数据]
 */
@Service("getFourthGiftTaskInfoApiService")
public class GetFourthGiftTaskInfoApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(GetFourthGiftTaskInfoApiService.class);

	@Resource
	private GiftTaskService giftTaskService; 
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		// Only orgId is read from the request data. The user comes from the auth token, so it is
		// not taken from anything the client puts in the data map.
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String orgId = param.get("orgId");
	
		//参数校验
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(orgId)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		
		logger.info("userId={},orgId={}", userId,orgId);
		
		Map<String, Object> par = new HashMap<>();
		par.put("userId", userId);
		par.put("orgId", orgId);
		
		return giftTaskService.getFourthTaskInfo(par);
	}

}
