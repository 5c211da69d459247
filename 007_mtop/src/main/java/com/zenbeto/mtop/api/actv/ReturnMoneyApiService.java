/*
 * Handles a return-money call for the signed-in user. It takes the user id from the request's auth
 * token and the ids string from the request data. If either is null or empty, it returns the
 * PARAM_IS_NULL message and code. Otherwise it passes both to JlMtaskOprService.returnMoney and
 * returns that MtopResult unchanged.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskOprService;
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

@Service("returnMoneyApiService")
public class ReturnMoneyApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(ReturnMoneyApiService.class);
	@Resource
	private JlMtaskOprService jlMtaskOprService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		//接收参数
		Map<String,String> param = request.getDataStore();
		// ids is passed on as one unsplit string; no splitting into separate ids happens here.
		String ids = param.get("ids");
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(ids)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}

        // The log line is written only after both values pass the emptiness check.
        logger.info("userId={},ids={}",userId,ids);
        Map<String, Object> par = new HashMap<String, Object>();
        par.put("userId", userId);
        par.put("ids", ids);
        
		return jlMtaskOprService.returnMoney(par);
	}
}
