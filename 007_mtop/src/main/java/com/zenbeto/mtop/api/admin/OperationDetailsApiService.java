/*
 * Returns the operation details of one buyer task for the buyer list. The handler reads oprId via
 * request.getParam and returns PARAM_IS_NULL when it is empty. Otherwise it passes the string to
 * BuyerTaskSituationService.findByoperationDetails and returns that result.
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

/**
 * 刷手列表中，买手任务操作详情查看
 *
 */
@Service("operationDetailsApiService")
public class OperationDetailsApiService implements ApiService {
	
	private static final Logger logger = LoggerFactory.getLogger(OperationDetailsApiService.class);
	/**
	 * 刷手管理 BuyerTaskSituationService 
	 */
	@Resource
	private BuyerTaskSituationService buyerTaskSituationService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		
		// The value is read with getParam rather than from getDataStore, and no user id from the
		// token is required.
		String oprId = request.getParam("oprId");
		if(StringUtils.isEmpty(oprId)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
					ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("oprId={}",oprId);
		// The operation id is forwarded unparsed, so its format is checked only by the service.
		return buyerTaskSituationService.findByoperationDetails(oprId);
	}

}
