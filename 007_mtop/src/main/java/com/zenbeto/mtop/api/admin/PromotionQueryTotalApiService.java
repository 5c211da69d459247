/*
 * Returns the promotion total for a single buyer. The buyerId parameter is the only input; it is
 * forwarded to the buyer task service, and that service's result is returned unchanged. The same
 * service also backs the paged promotion query, which takes this buyerId plus paging values.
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

@Service("promotionQueryTotalApiService")
public class PromotionQueryTotalApiService implements ApiService{

	
    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(PromotionQueryTotalApiService.class);
	
    @Resource
    private BuyerTaskSituationService buyerTaskSituationService;
    
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String buyerId = request.getParam("buyerId");
		// A null or empty buyerId ends the call with PARAM_IS_NULL and no service call.
		if(StringUtils.isEmpty(buyerId)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("buyerId={}",buyerId);
		return buyerTaskSituationService.findBypromotionQueryTotal(buyerId);
	}
	
}
