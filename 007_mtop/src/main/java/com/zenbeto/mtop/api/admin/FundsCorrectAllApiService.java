/*
 * Lists funds correction records page by page. It validates the user id and paging values, and
 * turns an optional quick-range code into a single start-day string. It then adjusts the explicit
 * end date. All of these, with the other filter values, are collected into a string map and passed
 * to FundsCorrectService.fundsCorrectAll with the user id and the parsed page numbers.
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

@Service("fundsCorrectAllApiService")
public class FundsCorrectAllApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(FundsCorrectAllApiService.class);
    @Resource
    private FundsCorrectService fundsCorrectService;

    @SuppressWarnings ("unchecked")
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> params = request.getDataStore();
        String pageNo = params.get("pageNo");
        String pageSize = params.get("pageSize");
        String searchType = params.get("searchType");
        String beginDate = params.get("beginDate"); // yyyy-MM-dd
        String endDate = params.get("endDate"); // yyyy-MM-dd
        logger.info("userId={},searchType={},pageNo={},pageSize={}", userId,searchType,pageNo,pageSize);
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageNo)|| StringUtils.isEmpty(pageSize)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // searchDate stays the empty string when searchType is absent or is not 1, 2 or 3.
        // Otherwise it is a yyyy-MM-dd day counted back from now. For example, if today is the
        // 10th, code 2 gives the 8th and code 3 gives the 4th, which covers seven days including
        // today.
        String searchDate = "";
        if (StringUtils.isNotEmpty(searchType)){
            if ("1".equals(searchType)){ //今天
                searchDate = DateHelper.formatDate(new Date(), "yyyy-MM-dd");
            }
            if ("2".equals(searchType)){   //两天前
                searchDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-2),"yyyy-MM-dd");
            }
            if ("3".equals(searchType)){//一周内
                searchDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-6),"yyyy-MM-dd");
            }
        }
        // Both sides are truncated to midnight by formatting and parsing, so equal values mean the
        // same calendar day. When beginDate is today, endDate is dropped and the query gets no
        // upper bound.
        if (StringUtils.isNotEmpty(beginDate)) {
            long startDate = DateHelper.parseDate(beginDate, "yyyy-MM-dd").getTime();
            long nowDate = DateHelper.parseDate(DateHelper.formatDate(new Date(),"yyyy-MM-dd"), "yyyy-MM-dd").getTime();
            if (startDate == nowDate) {
                endDate = null;
            }
        }
        // The round trip through parse and format normalizes the date. The " 23:59:59" suffix then
        // makes the whole end day inclusive, so an end date D becomes "D 23:59:59".
        if (StringUtils.isNotEmpty(endDate)) {
            endDate = DateHelper.formatDate(DateHelper.parseDate(endDate, "yyyy-MM-dd"), "yyyy-MM-dd") + " 23:59:59";
        }
        // All filters other than the two dates and searchDate are copied straight from the request
        // and are null when absent.
        Map<String,String> resultMap = new HashMap<>(16);
        resultMap.put("searchDate", searchDate);
        resultMap.put("userName", params.get("userName"));
        resultMap.put("targetUserCode", params.get("targetUserCode"));
        resultMap.put("relationUserCode", params.get("relationUserCode"));
        resultMap.put("mobile", params.get("mobile"));
        resultMap.put("userType", params.get("userType"));
        resultMap.put("opType", params.get("opType"));
        resultMap.put("busiType", params.get("busiType"));
        resultMap.put("content", params.get("content"));
        resultMap.put("beginDate", beginDate);
        resultMap.put("endDate", endDate);
        // pageNo and pageSize are parsed only after validation. A non-numeric value throws
        // NumberFormatException out of api.
        return fundsCorrectService.fundsCorrectAll(resultMap,userId,Integer.parseInt(pageNo),Integer.parseInt(pageSize));
    }
}
