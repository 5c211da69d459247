/*
 * Submits a withdrawal request for the calling buyer. It reads the account, holder name, amount,
 * password, version and status fields from the data store and logs them without the password. It
 * then checks that the required ones are present and hands them to the withdraw service.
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

/**
 * 申请提现
 *
 */
@Service("buyerWithdrawApiService")
public class BuyerWithdrawApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(BuyerWithdrawApiService.class);

    @Resource
    private WithdrawService withdrawService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        Map<String, String> param = request.getDataStore();

        String account = param.get("account");
        String userName = param.get("userName");
        String amt = param.get("amt");
        String password = param.get("pw");
        String version = param.get("version");
        String urgentStatus = param.get("urgentStatus");
        String beansStatus = param.get("beansStatus");
        String remark = param.get("remark");

        String userId = request.getUserAuthToken().getId();

        logger.info("account={},amt={},userName={},userId={},version={},urgentStatus={},beansStatus={},remark={}",
                account, amt, userName, userId, version, urgentStatus, beansStatus, remark);

        // urgentStatus and remark are not required and go on as null when absent. Every other
        // field, and the user id, must be non-empty, or PARAM_IS_NULL is returned.
        if (StringUtils.isEmpty(account) || StringUtils.isEmpty(amt) || StringUtils.isEmpty(userId) || StringUtils.isEmpty(userName)
                || StringUtils.isEmpty(password) || StringUtils.isEmpty(version) || StringUtils.isEmpty(beansStatus)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // The service takes urgentStatus and beansStatus first, an order that differs from how the
        // fields are read above. amt is passed as the raw string, without parsing.
        return withdrawService.buyerWithdraw(urgentStatus,beansStatus,account, userName, amt, password, version, userId, remark);
    }
}
