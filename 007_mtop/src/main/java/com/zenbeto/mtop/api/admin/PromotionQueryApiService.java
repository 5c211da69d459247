/*
 * Serves a paged promotion query for one buyer. It reads buyerId, pageNo and pageSize as request
 * parameters and forwards them to the buyer task service, returning its result unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BuyerTaskSituationService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("promotionQueryApiService")
public class PromotionQueryApiService implements ApiService{

	
    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(PromotionQueryApiService.class);
	
    @Resource
    private BuyerTaskSituationService buyerTaskSituationService;
    
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String buyerId = request.getParam("buyerId");
		String pageNo = request.getParam("pageNo");
		String pageSize = request.getParam("pageSize");
		// All three parameters are mandatory; if any is null or empty, the call returns
		// PARAM_IS_NULL before logging or calling the service.
		if(StringUtils.isEmpty(buyerId)||StringUtils.isEmpty(pageNo)||StringUtils.isEmpty(pageSize)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("buyerId={},pageSize={},pageNo={}",buyerId,pageSize,pageNo);
		// The arguments go in the order buyerId, pageNo, pageSize, which differs from the order in
		// the log line above; keep this order matched to the service signature.
		return buyerTaskSituationService.findBypromotionQuery(buyerId, pageNo, pageSize);
	}
	
}
