/*
 * Forbids login for an account by passing the whole request data store to
 * AgentService.forbidLogin. When that call succeeds and its data is a non-null string, the cache
 * entry named by UserTokenHelper.getMatKey for that string is deleted through delAtOnce.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.AgentService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.biz.util.UserTokenHelper;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("forbidLoginApiService")
public class ForbidLoginApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(ForbidLoginApiService.class);
	@Autowired
	private AgentService agentService;

	@SuppressWarnings("unchecked")
	@Override
	public MtopResult api(MtopInnerRequest innerRequest) {
		Map<String,String> map = innerRequest.getDataStore();
		String id = map.get("id");
		logger.info("id={}",id);
		if(StringUtils.isEmpty(id))
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		// The full map is sent to the service, not just id, so any other keys the caller supplied
		// also reach it.
		MtopResult result = agentService.forbidLogin(map);
		// A failure, or a success with null data, returns the service result unchanged. Only
		// non-null data leads to the key deletion and the shared SUCCESS result.
		if(result.isSuccess()){
			// The data must be a String here, or a ClassCastException propagates out of api.
			String mat = (String) result.getData();
			if(null != mat){
				UserTokenHelper.delAtOnce(UserTokenHelper.getMatKey(mat));
				return  MtopResult.SUCCESS;
			}
		}
		return result;
	}
}
