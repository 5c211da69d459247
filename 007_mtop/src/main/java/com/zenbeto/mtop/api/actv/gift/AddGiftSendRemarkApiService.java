/*
 * Forwards an id and a remark from the request, together with the caller's id from the auth token,
 * to GiftTaskOprService.addRemark and returns that result as is. All three values must be
 * non-empty, otherwise PARAM_IS_NULL is returned and the service is not reached.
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

@Service("addGiftSendRemarkApiService")
public class AddGiftSendRemarkApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(AddGiftSendRemarkApiService.class);
	@Resource
	private GiftTaskOprService giftTaskOprService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String id = param.get("id");
		String remark = param.get("remark");
		// null and "" fail this check, but a remark of spaces passes and is forwarded.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(remark)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},id={},remark={}",userId,id,remark);
		// 业务
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("id", id);
		par.put("remark", remark);
		// The remark text goes on exactly as received, with no trimming or length limit here.
		return giftTaskOprService.addRemark(par);
	}

}
