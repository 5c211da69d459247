/*
 * Prepares the criteria for exporting promoter users and passes them to
 * SpokesmanService.exportSpokesmanUser, returning its result as is. Both the token's user id and
 * the userType field are required; otherwise USER_NOT_EXIST is returned before any date work. The
 * method then derives a quick searchDate, a spokesmanType flag and a sort clause, applies the
 * begin-is-today and end-of-day date rules, and collects everything as Strings in one map.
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
 * 导出推广人
 * 
 */
@Service("exportSpokesmanUserApiService")
public class ExportSpokesmanUserApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(ExportSpokesmanUserApiService.class);

	@Resource
	private SpokesmanService spokesmanService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String bgUserId = request.getUserAuthToken().getId();
		Map<String, String> params = request.getDataStore();
		String userType = params.get("userType");
		String searchType = params.get("searchType");
		String orderType = params.get("orderType");
        String beginDate = params.get("beginDate");
        String endDate = params.get("endDate");

		logger.info("bgUserId={},orderType={},userType={}", bgUserId, orderType, userType);
		if (StringUtils.isEmpty(bgUserId) || StringUtils.isEmpty(userType)) {
			return MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(), ExceptionMsgEnum.USER_NOT_EXIST.getCode());
		}

        String searchDate = "";
		if (StringUtils.isNotEmpty(searchType)) {//起始日期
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

		String spokesmanType = "";
		// userType was checked non-empty above, so calling equals on it cannot hit null. Only "1"
		// sets spokesmanType; every other type sends an empty string.
		if (userType.equals("1")) {
			spokesmanType = "1";
		}

		// orderBy is passed as a ready sort clause. orderType 1 sorts by totalComAmt descending
		// and 2 ascending; anything else, including a missing value, keeps userNum descending.
		String orderBy = "userNum desc";
		if ("1".equals(orderType))
			orderBy = "totalComAmt desc";
		if ("2".equals(orderType))
			orderBy = "totalComAmt asc";

        if (StringUtils.isNotEmpty(beginDate)) {
            long startDate = DateHelper.parseDate(beginDate, "yyyy-MM-dd").getTime();
            long nowDate = DateHelper.parseDate(DateHelper.formatDate(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
            // When the begin date is today, the end date is set to null. The map then carries a
            // null endDate, and the later end-of-day step is skipped.
            if (startDate == nowDate) { //起始日期为今天时不限定结束日期
                endDate = null;
            }
        }

        if (StringUtils.isNotEmpty(endDate)) {//结束日期
            endDate = DateHelper.formatDate(DateHelper.parseDate(endDate, "yyyy-MM-dd"), "yyyy-MM-dd") + " 23:59:59";
        }

        Map<String, String> resultMap = new HashMap<>(16);
        resultMap.put("userType", userType);
        resultMap.put("searchDate", searchDate);
        resultMap.put("orderBy", orderBy);
        resultMap.put("spokesmanType", spokesmanType);
        resultMap.put("userName", params.get("userName"));
        resultMap.put("userCode", params.get("userCode"));
        resultMap.put("beginDate", beginDate);
        resultMap.put("endDate", endDate);
        MtopResult mtopResult = spokesmanService.exportSpokesmanUser(resultMap);
        return mtopResult;
	}


}
