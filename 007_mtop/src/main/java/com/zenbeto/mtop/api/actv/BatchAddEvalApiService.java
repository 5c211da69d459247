/*
 * Saves additional evaluations in bulk for the signed-in user. The "ids" string from the request
 * data is passed unparsed, together with the token's user id, to
 * ReviewTaskService.batchSaveAddEval. If either value is null or empty, the PARAM_IS_NULL result
 * is returned instead.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.ReviewTaskService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("batchAddEvalApiService")
public class BatchAddEvalApiService implements ApiService{
	@Resource
	private ReviewTaskService reviewTaskService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId=request.getUserAuthToken().getId();
		String orderOprIds=request.getDataStore().get("ids");
		if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(orderOprIds)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// The request key "ids" becomes the map key "orderOprIds" here; renaming either key
		// changes what the service receives.
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("userId", userId);
		map.put("orderOprIds", orderOprIds);
		return reviewTaskService.batchSaveAddEval(map);
	}

}
