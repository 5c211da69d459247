/*
 * Handles a request for the calling user's permissions. It reads the user id from the request's
 * auth token, rejects a null or empty id with the PARAM_IS_NULL message and code, and otherwise
 * returns whatever BgUserPermService.signInOk produces for that id.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BgUserPermService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("getUserPermApiService")
public class GetUserPermApiService implements ApiService{

	private static final Logger logger = LoggerFactory.getLogger(GetUserPermApiService.class);

	@Autowired
	private BgUserPermService bgUserPermService;

	@Override
    public MtopResult api(MtopInnerRequest request) {
		String userId = request.getUserAuthToken().getId();
		logger.info("userId={}",userId);
		// StringUtils.isEmpty treats both null and "" as missing, so either one returns the
		// parameter error without calling the service.
		if(StringUtils.isEmpty(userId))
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        return bgUserPermService.signInOk(userId);
    }

}
