/*
 * Lists spokesmen page by page for the admin console. It requires the admin id, userType, pageNo
 * and pageSize. It then derives a searchDate from searchType, a spokesmanType from userType, a
 * sort expression from orderType, and a closed or open end of the date range. These are packed
 * with the name and code filters into a string map for SpokesmanService.spokesmanUserList,
 * together with the parsed page number and size.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SpokesmanService;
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
 *
 * Description:查询代言人列表
 *
 */
@Service("spokesmanUserApiService")
public class SpokesmanUserApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SpokesmanUserApiService.class);

    @Resource
    private SpokesmanService spokesmanService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        MtopResult mtopResult;
        String bgUserId = request.getUserAuthToken().getId();
        Map<String, String> params = request.getDataStore();
        String userType = params.get("userType");
        String pageNo = params.get("pageNo");
        String pageSize = params.get("pageSize");
        String searchType = params.get("searchType");
        String orderType = params.get("orderType");
        String beginDate = params.get("beginDate");
        String endDate = params.get("endDate");
        logger.info("bgUserId={},orderType={},userType={},pageNo={},pageSize={}", bgUserId,orderType,userType,pageNo,pageSize);
        if (StringUtils.isEmpty(bgUserId) || StringUtils.isEmpty(userType) || StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // searchType "1" gives today, "2" the date DateHelper.getDateByAddDayInterval(-2) returns,
        // and "3" the one for -6, each formatted yyyy-MM-dd. Any other value, or none, leaves
        // searchDate as the empty string.
        String searchDate = "";
        if (StringUtils.isNotEmpty(searchType)) {
            if ("1".equals(searchType)) {
                searchDate = DateHelper.formatDate(new Date(),"yyyy-MM-dd");
            }
            if ("2".equals(searchType)) {
                searchDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-2),"yyyy-MM-dd");
            }
            if ("3".equals(searchType)) {
                searchDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-6),"yyyy-MM-dd");
            }
        }
        String spokesmanType = "";
        // userType is known to be non-empty here, so equals is never called on null. spokesmanType
        // is "1" only for userType "1" and the empty string otherwise.
        if (userType.equals("1")) {
            spokesmanType = "1";
        }
        // The default sort is "userNum desc". orderType "1" or "2" switches to totalComAmt
        // descending or ascending, but the switch is only consulted when searchType is non-empty;
        // without a searchType any orderType is ignored.
        String orderBy = "userNum desc";
        if (StringUtils.isNotEmpty(searchType)) {
            if ("1".equals(orderType)) {
                orderBy ="totalComAmt desc";
            }
            if ("2".equals(orderType)) {
                orderBy = "totalComAmt asc";
            }
        }
        //如果开始时间和当前时间一致,则查询当天 的
        if(StringUtils.isNotEmpty(beginDate)){
            //传入的起始时间
            long startDate = DateHelper.parseDate(beginDate, "yyyy-MM-dd").getTime();
            //当前的时间
            long nowDate = DateHelper.parseDate(DateHelper.formatDate(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
            // Both sides were parsed from yyyy-MM-dd strings, so the comparison is at day
            // precision and the time of day of new Date() does not matter. A match drops endDate,
            // leaving the range open above.
            if(startDate==nowDate){
                endDate=null;
            }
        }
        if(StringUtils.isNotEmpty(endDate)){
            // The end date is parsed and reformatted, then " 23:59:59" is appended, so the range
            // covers the whole of its last day.
            endDate= DateHelper.formatDate(DateHelper.parseDate(endDate, "yyyy-MM-dd"),"yyyy-MM-dd") +" 23:59:59";
        }
        // Every value goes in as is, including a null beginDate or endDate and the optional
        // userName and userCode.
        Map<String, String> resultMap = new HashMap<String, String>(16);
        resultMap.put("userType", userType);
        resultMap.put("searchDate", searchDate);
        resultMap.put("orderBy", orderBy);
        resultMap.put("spokesmanType", spokesmanType);
        resultMap.put("userName", params.get("userName"));
        resultMap.put("userCode", params.get("userCode"));
        resultMap.put("beginDate", beginDate);
        resultMap.put("endDate", endDate);
        // pageNo and pageSize are first parsed here, and non-numeric text throws
        // NumberFormatException after all the date work is done.
        mtopResult = spokesmanService.spokesmanUserList(resultMap, Integer.parseInt(pageNo), Integer.parseInt(pageSize));
        return mtopResult;
    }
}
