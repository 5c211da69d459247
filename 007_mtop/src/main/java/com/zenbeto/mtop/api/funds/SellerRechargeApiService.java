/*
 * Records a seller's bank-transfer recharge. It collects the phone number, amount, recharge
 * picture, card number, account holder name and optional remark from the request and requires all
 * but the remark. It passes them as raw strings to RechargeService.sellerRecharge and returns that
 * result.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.funds.service.RechargeService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("sellerRechargeApiService")
public class SellerRechargeApiService  implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(SellerRechargeApiService.class);

	@Resource
	private RechargeService rechargeService;
	
	public SellerRechargeApiService() {
	}

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		 Map<String, String> param = request.getDataStore();
	        String mobile = param.get("mobile");//充值手机号
	        String amt = param.get("amt");//充值金额
	        String rechargePict = param.get("rechargePict");//充值照片
	        String bankNo = param.get("bankNo");//银行卡号
	        String remark = param.get("remark");
	        String userName = param.get("userName");//开户姓名
	        String userId = request.getUserAuthToken().getId();
	        // userName is checked below but is not part of this log line.
	        logger.info("mobile={},amt={},userId={},rechargePict={},bankNo={},remark={}",mobile, amt, userId,rechargePict,bankNo,remark);
	        // Any one empty required field, including a missing user id, yields the same
	        // PARAM_IS_NULL result, so the response does not say which field was missing.
	        if(StringUtils.isEmpty(mobile) || StringUtils.isEmpty(amt) || StringUtils.isEmpty(userId) || StringUtils.isEmpty(rechargePict) || StringUtils.isEmpty(bankNo) || StringUtils.isEmpty(userName)){
	            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
	        }
	        // amt reaches the service as the unparsed string; its format and sign are not checked
	        // in this method.
	        return rechargeService.sellerRecharge(mobile, amt, rechargePict, bankNo, userId, remark,userName);
	}

	
}
