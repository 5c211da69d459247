/*
 * Accepts a manual recharge submission with amount, month, picture URL and an optional remark. It
 * checks the required fields and forwards them unparsed to
 * WeiCharRechargeByVipService.wechatPayPreson, returning its MtopResult.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.funds.service.WeiCharRechargeByVipService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("rechargeByCardApiService")
public class RechargeByCardApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(RechargeByCardApiService.class);

	@Resource
	private WeiCharRechargeByVipService weiCharRechargeByVip;
	
	public RechargeByCardApiService() {
	}

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		 	Map<String, String> param = request.getDataStore();
	        String rechargeAmt = param.get("rechargeAmt");
	        String month = param.get("month");
	        String pictUrl = param.get("pictUrl");
	        String remark = param.get("remark");
	        String userId = request.getUserAuthToken().getId();
	        // The client fields are checked before the user id, so a request missing both gets
	        // PARAM_IS_NULL rather than USE_UNKNOW_ACCOUNT; remark is optional.
	        if(StringUtils.isEmpty(rechargeAmt) || StringUtils.isEmpty(month) || StringUtils.isEmpty(pictUrl)){
	            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
	        }
	        if(StringUtils.isEmpty(userId)){
	            return MtopResult.of(ExceptionMsgEnum.USE_UNKNOW_ACCOUNT.getMsg(), ExceptionMsgEnum.USE_UNKNOW_ACCOUNT.getCode());
	        }
	        logger.info("rechargeAmt={},month={},pictUrl={},remark={}",rechargeAmt,month,pictUrl,remark);
	        // rechargeAmt and month are passed as raw strings, with no numeric parsing or range
	        // check in this method.
	        return weiCharRechargeByVip.wechatPayPreson(rechargeAmt, month, pictUrl, remark, userId);
	}
	
}
