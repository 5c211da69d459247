/*
 * Lists the caller's bound accounts for a platform. It checks that the user id and platform code
 * are non-empty, collapses several platform codes into a group code, and passes userId and the
 * resulting platform to JlMtaskOrderVOService.queryBindList.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskOrderVOService;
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

@Service("buyerBindListApiService")
public class BuyerBindListApiService implements ApiService{
	private static final Logger logger = LoggerFactory.getLogger(BuyerBindListApiService.class);

	@Resource
	private JlMtaskOrderVOService jlMtaskOrderVOService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId=request.getUserAuthToken().getId();
		Map<String, String> param= request.getDataStore();
		String  platform= param.get("platform");
		if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(platform)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// Platforms sharing one bind account group are mapped to a common code
		if("0".equals(platform)||"1".equals(platform)||"6".equals(platform)||"7".equals(platform)){
			platform="0";
		}
		// Second group: "8" is queried as "2". Codes outside both groups pass through unchanged,
		// so "7" becomes "0", "8" becomes "2" and "5" stays "5". The first group only ever
		// produces "0", so its result never matches this test.
		if("2".equals(platform)||"8".equals(platform)){
			platform="2";
		}
		// The map always holds the rewritten code, never the original value from the request.
		Map<String,Object> par=new HashMap<String, Object>();
        par.put("userId", userId);
        par.put("platform", platform);
		return jlMtaskOrderVOService.queryBindList(par);
	}

}
