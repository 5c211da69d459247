/*
 * Assembles the filter for the admin withdrawal export and hands it, with the caller's id, to
 * WithdrawCashAuditService.exportWithdrawCash. A request whose token has no user id gets
 * PARAM_IS_NULL. Otherwise the quick searchType date, the begin-date-is-today rule and the
 * end-of-day widening are applied in that order, and the service's result is returned unchanged.
 * Unlike the other filters, the sort order is not taken from the request.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.WithdrawCashAuditService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.utils.DateHelper;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 导出提现
 *
 */
@Service("exportWithdrawCashApiService")
public class ExportWithdrawCashApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(ExportWithdrawCashApiService.class);

    @Resource
    private WithdrawCashAuditService withdrawCashAuditService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> params = request.getDataStore();
        String searchType = params.get("searchType");
        String beginDate = params.get("beginDate");
        String endDate = params.get("endDate");

        logger.info("userId={},searchType={}", userId, searchType);
        if (StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        String searchDate = "";
        // searchType 1 gives today's yyyy-MM-dd date, while 2 and 3 give the dates from
        // getDateByAddDayInterval(-2) and (-6). Other values keep searchDate empty.
        if (StringUtils.isNotEmpty(searchType)) {
            if ("1".equals(searchType)) {
                searchDate = DateHelper.formatDate(new Date(), "yyyy-MM-dd");
            }
            if ("2".equals(searchType)) {
                searchDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-2), "yyyy-MM-dd");
            }
            if ("3".equals(searchType)) {
                searchDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-6), "yyyy-MM-dd");
            }
        }

        // This check has to run before the end-date step. It can set endDate to null, and a null
        // end date then skips the 23:59:59 formatting.
        if (StringUtils.isNotEmpty(beginDate)) {
            long startDate = DateHelper.parseDate(beginDate, "yyyy-MM-dd").getTime();
            long nowDate = DateHelper.parseDate(DateHelper.formatDate(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
            if (startDate == nowDate) { //起始日期为今天时不限定结束日期
                endDate = null;
            }
        }

        if (StringUtils.isNotEmpty(endDate)) {//结束日期
            endDate = DateHelper.formatDate(DateHelper.parseDate(endDate, "yyyy-MM-dd"), "yyyy-MM-dd") + " 23:59:59";
        }

        // Keys mirror the request field names, so absent fields are stored as null.
        Map<String, String> resultMap = new HashMap<>(16);
        resultMap.put("searchDate", searchDate);
        resultMap.put("userCode", params.get("userCode"));
        resultMap.put("userName", params.get("userName"));
        resultMap.put("mobile", params.get("mobile"));
        resultMap.put("userType", params.get("userType"));
        resultMap.put("status", params.get("status"));
        resultMap.put("beginDate", beginDate);
        resultMap.put("endDate", endDate);
        // Results are always requested newest first by create_date. The c. prefix is part of the
        // clause the service receives.
        resultMap.put("orderBy", "c.create_date desc");

        MtopResult mtopResult = withdrawCashAuditService.exportWithdrawCash(resultMap, userId);
        return mtopResult;
    }

}
