/*
 * Handles a seller's withdrawal request by collecting account, holder name, amount, password,
 * version and remark from the request data and taking the user id from the auth token. When every
 * required value is present, the whole request goes to WithdrawService.sellerWithdraw and its
 * result is returned unchanged. Otherwise the caller gets the PARAM_IS_NULL message and code.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.funds.service.WithdrawService;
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

@Service("sellerWithdrawApiService")
public class SellerWithdrawApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SellerWithdrawApiService.class);
    @Resource
    private WithdrawService withdrawService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        // All inputs are strings. The amount is passed on unparsed, so any numeric or range checks
        // happen inside the withdraw service.
        final Map<String, String> param = request.getDataStore();
        final     String account = param.get("account");
        final    String userName = param.get("userName");
        final    String amt = param.get("amt");
        final    String password = param.get("pw");
        final    String version = param.get("version");
        // The remark is the only value left out of the emptiness check, so it may reach the
        // service as null.
        final String remark = param.get("remark");
        final String userId = request.getUserAuthToken().getId();
        // The password is read but kept out of this log line.
        logger.info("account={},amt={},userName={},userId={},version={},remark={}",account,amt,userName,userId,version,remark);
        // StringUtils.isEmpty rejects only null and "". A value of " " passes this check and is
        // forwarded.
        if (!StringUtils.isEmpty(account)&&!StringUtils.isEmpty(amt) &&!StringUtils.isEmpty(userId) &&!StringUtils.isEmpty(userName)&&!StringUtils.isEmpty(password)&&!StringUtils.isEmpty(version)){
            return withdrawService.sellerWithdraw(account, userName, amt, password, version, userId, remark);
        }else{
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
    }
}
