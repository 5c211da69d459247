/*
 * Admin action that records an audit decision on buyer accounts. It takes the buyer payload, bind
 * type, status and refusal reason from the data store, the operator id from the auth token, and
 * the pull flag through getParam. The payload, bind type, status and operator are required, and
 * everything is delegated to BuyerAdminAuditService.buyerAccountNumber, whose result is returned.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BuyerAdminAuditService;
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
 * 买手账号审核
 */
@Service("buyerAuditApiService")
public class BuyerAuditApiService implements ApiService {
    private static final Logger  logger  = LoggerFactory.getLogger(BuyerAuditApiService.class);

    @Resource
    private BuyerAdminAuditService buyerAdminAuditService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> parameter = request.getDataStore();
        // Despite the variable name, this holds the buyerArray field; it is passed to the service
        // as raw text and not parsed here.
        String  sellerId=parameter.get("buyerArray");         //[{买手ID1:状态,审核驳回原因1},{买手ID2:状态,审核驳回原因2}]
        String  bindType=parameter.get("bindType");           //绑定类型1.支付宝，2.微博3.微信4.QQ
        String  status=parameter.get("status");               //状态 6 未审核，7 审核不通过8 审核通过
        String  spReason=parameter.get("spReason");           //审核拒绝原因
        String  userId=request.getUserAuthToken().getId();    //操作人员
        String  pull=request.getParam("pull");                //pull 是否拉黑  1为拉黑  2为不拉黑  3不用处理

        // spReason and pull are not checked, so either may reach the service as null; status is
        // checked only for presence, not against the 6/7/8 codes in the note.
        if( StringUtils.isEmpty(sellerId) || StringUtils.isEmpty(bindType) || StringUtils.isEmpty(status) ||
                StringUtils.isEmpty(userId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        logger.info("sellerId={},bindType={},status={},spReason={},userId={},pull={}",sellerId,bindType,status,spReason,userId,pull);

        return buyerAdminAuditService.buyerAccountNumber(sellerId, bindType, status, spReason, userId,pull);
    }
}
