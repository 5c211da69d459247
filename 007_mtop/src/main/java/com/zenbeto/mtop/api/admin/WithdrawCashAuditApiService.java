/*
 * Handles an admin audit of a deposit withdrawal. It takes the caller's id from the auth token and
 * reads the withdrawal id, target status, reason and version from the request data. It checks them
 * and hands them to WithdrawCashAuditService.withdrawCashAudit, whose result is returned
 * unchanged. Bad input comes back as a PARAM_IS_NULL result rather than an exception.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.WithdrawCashAuditService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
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
 * 保证金提现api接口
 *
 */
@Service("withdrawCashAuditApiService")
public class WithdrawCashAuditApiService implements ApiService {

    private static final Logger log = LoggerFactory.getLogger(WithdrawCashAuditApiService.class);

    @Resource
    private WithdrawCashAuditService withdrawCashAuditService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        //用户ID
        String userId = request.getUserAuthToken().getId();
        // All request fields arrive as strings in the data store, so absent keys read as null and
        // are caught by the emptiness checks below.
        Map<String, String> params = request.getDataStore();
        //保证金提现ID
        String withdrawCashId = params.get("id");
        //保证金提现状态
        String withdrawCashStatus = params.get("status");
        //审核原因
        String spReason = params.get("spReason");
        //版本号
        String version = params.get("version");
        log.info("userId={},withdrawCashId={},withdrawCashStatus={},spReason={},version={}",userId,withdrawCashId,withdrawCashStatus,spReason,version);
        //参数为空
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(withdrawCashId) || StringUtils.isEmpty(withdrawCashStatus) || StringUtils.isEmpty(version)) {
            // The reason is not required here; whether it is needed depends on the status, checked
            // next.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        //状态为0或2时，原因不能为空
        if (("0".equals(withdrawCashStatus) || "2".equals(withdrawCashStatus)) && StringUtils.isEmpty(spReason)) {
            // A status of "0" or "2" needs a non-empty reason, while any other status, such as
            // "1", passes with an empty reason.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // The version was checked non-empty above, but it must also be a decimal integer, or
        // Integer.parseInt throws NumberFormatException out of api.
        return withdrawCashAuditService.withdrawCashAudit(withdrawCashId, withdrawCashStatus, spReason, userId,Integer.parseInt(version));
    }
}
