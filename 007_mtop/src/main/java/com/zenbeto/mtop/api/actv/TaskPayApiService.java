/*
 * Pays for one order-placing task through JlMtaskService.pay. It takes the user id from the auth
 * token and the task id from dataStore, rejects the call if either is empty, and returns the
 * payment result unchanged.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskService;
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
 * 拍单购买支付
 */
@Service(value = "taskPayApiService")
public class TaskPayApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(TaskPayApiService.class);

	@Resource
	private JlMtaskService jlMtaskService;
	
	/**
	 * @param request {"dataStore":"{id:xxxx}",
	 *	"auth":"{"id":"xxxxxxxx","token":"yyyyyyyy"}"}
	 */
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException{
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
		// Empty means null or "". Whitespace-only ids pass and go to the payment service.
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) ) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// No log line is written before payment, unlike the other handlers, so failed payments are
		// traced only by whatever the service itself records.
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("id",id);
        return jlMtaskService.pay(par);
	}

}
