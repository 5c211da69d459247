/*
 * Exports fund-correction records for a caller identified by the auth token. It turns a shortcut
 * "searchType" into a start-date string. It moves the explicit end date to the last second of its
 * day, or drops it when the begin date is today. These values and the request's other filters go
 * into a string map, which is passed with the user id to
 * FundsCorrectService.exportFundsCorrectAll.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.FundsCorrectService;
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
 * 描述: 导出主播资金修正记录
 *
 */
@Service("exportFundsCorrectAllApiService")
public class ExportFundsCorrectAllApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(ExportFundsCorrectAllApiService.class);


    @Resource
    private FundsCorrectService fundsCorrectService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> params = request.getDataStore();
        String searchType = params.get("searchType");
        String beginDate = params.get("beginDate");
        String endDate = params.get("endDate");
        logger.info("userId={},searchType={}",userId, searchType);

        // 根据查询类型，确定查询的起始日期及终止日期
        if (StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // searchDate stays empty when searchType is missing or is anything other than 1, 2 or 3.
        String searchDate = "";
        if (StringUtils.isNotEmpty(searchType)) {
            // 近一天
            if ("1".equals(searchType)) {
                searchDate = DateHelper.formatDate(new Date(), "yyyy-MM-dd");
            }
            // 近三天
            if ("2".equals(searchType)) {
                // Going back 2 days counts today as one of the three days, so on the 10th
                // searchDate becomes the 8th; the -6 below likewise gives seven days including
                // today.
                searchDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-2), "yyyy-MM-dd");
            }
            // 近一周
            if ("3".equals(searchType)) {
                searchDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-6), "yyyy-MM-dd");
            }
        }
        // Both sides are reduced to midnight by formatting and parsing, so only the calendar day
        // is compared. When the begin date is today, the end date is discarded and the export has
        // no upper bound.
        if (StringUtils.isNotEmpty(beginDate)) {
            long startDate = DateHelper.parseDate(beginDate, "yyyy-MM-dd").getTime();
            long nowDate = DateHelper.parseDate(DateHelper.formatDate(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
            if (startDate == nowDate){
                endDate = null;
            }
        }
        if (StringUtils.isNotEmpty(endDate)) {
            // Parsing and then reformatting normalises the input before the end-of-day time is
            // appended. An end date of day D becomes "D 23:59:59", so records from all of that day
            // match.
            endDate = DateHelper.formatDate(DateHelper.parseDate(endDate, "yyyy-MM-dd"),"yyyy-MM-dd") + " 23:59:59";
        }

        // Filters the caller did not send are stored as null values.
        Map<String, String> resultMap = new HashMap<>(16);

        resultMap.put("searchDate", searchDate);
        resultMap.put("userName", params.get("userName"));
        resultMap.put("userCode", params.get("userCode"));
        resultMap.put("mobile", params.get("mobile"));
        resultMap.put("userType", params.get("userType"));
        resultMap.put("opType", params.get("opType"));
        resultMap.put("busiType", params.get("busiType"));
        resultMap.put("content", params.get("content"));
        resultMap.put("beginDate", beginDate);
        resultMap.put("endDate", endDate);

        return fundsCorrectService.exportFundsCorrectAll(resultMap, userId);
    }
}
