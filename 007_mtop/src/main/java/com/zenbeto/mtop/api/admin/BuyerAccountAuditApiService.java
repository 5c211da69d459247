/*
 * Admin search over buyer account binding audit requests. It reads nine filters from the request
 * data store and requires only bindType, pageNo and pageSize. All nine are logged and packed into
 * a string map keyed by the same names for BuyerAdminAuditService.userByAudit. Its
 * ExceptionMsgEnum comes from the mtop common package, not the cmn package that most sibling
 * services import.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BuyerAdminAuditService;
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

/**
 * 买手账号审核申请查询
 */
@Service("buyerAccountAuditApiService")
public class BuyerAccountAuditApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerAccountAuditApiService.class);

    @Resource
    private BuyerAdminAuditService buyerAdminAuditService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
       Map<String, String> parameter = request.getDataStore();
        String bindType = parameter.get("bindType");//绑定类型1.支付宝，2.微博3.微信4.QQ
        String pageNo = parameter.get("pageNo");//页数
        String pageSize = parameter.get("pageSize");//分页条数
        String sellerId = parameter.get("sellerId");//卖家
        String qq = parameter.get("qq");//QQ号
        String mobile = parameter.get("mobile");//手机号
        String account = parameter.get("account");//微博名  、 微信名  、 QQ昵称
        String beginDate = parameter.get("beginDate");//申请时间开始（范围）
        String endDate = parameter.get("endDate");//申请时间结束

        // Only these three are mandatory; sellerId, qq, mobile, account and the date range may be
        // absent, and then they reach the map as null values.
        if (StringUtils.isEmpty(bindType) ||
                StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        logger.info("bindType={},pageNo={},pageSize={},sellerId={},qq={},mobile={},account={},beginDate={},endDate={}",
                bindType, pageNo, pageSize, sellerId, qq, mobile, account, beginDate, endDate);

        // Keys repeat the request field names one for one. An absent filter is stored as a null
        // value under its key rather than left out, so the map always has nine entries, e.g. a
        // request with only the three required fields still yields nine keys, six of them null.
        Map<String, String> searchParamMap = new HashMap<>();
        searchParamMap.put("bindType", bindType);
        searchParamMap.put("pageNo", pageNo);
        searchParamMap.put("pageSize", pageSize);
        searchParamMap.put("sellerId", sellerId);
        searchParamMap.put("qq", qq);
        searchParamMap.put("mobile", mobile);
        searchParamMap.put("account", account);
        searchParamMap.put("beginDate", beginDate);
        searchParamMap.put("endDate", endDate);

        return buyerAdminAuditService.userByAudit(searchParamMap);
    }
}
