/*
 * Exports the calling supplier's fund records for a time range. The user id is the only required
 * value. A preset timeType is turned into a start date string, and beginDate and endDate are
 * adjusted. These values, together with fundsDirect, are passed to the fund manager service.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.funds.service.FundManagerService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.utils.DateHelper;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 供应商导出资金流明细
 *
 */
@Service("exportSellerFundsDetailApiService")
public class ExportSellerFundsDetailApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(ExportSellerFundsDetailApiService.class);

    @Resource
    private FundManagerService fundManagerService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        Map<String, String> param = request.getDataStore();
        String beginDate = param.get("beginDate");
        String endDate = param.get("endDate");
        String timeTyppe = param.get("timeType");

        String fundsDirect = param.get("fundsDirect");
        String pageNo = param.get("pageNo");
        String pageSize = param.get("pageSize");
        String userId = request.getUserAuthToken().getId();

        logger.info("beginDate={},endDate={},userId={},timeTyppe={},fundsDirect={},pageNo={},pageSize={}",
                beginDate, endDate, userId, timeTyppe, fundsDirect, pageNo, pageSize);

        if (StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        String timeDate = null;
        if (StringUtils.isNotEmpty(timeTyppe)) {
            // Integer.valueOf throws NumberFormatException for non-numeric text, and that
            // exception leaves this method. Any number other than 1 or 2 falls to the 90-day
            // default.
            int timeValue = Integer.valueOf(timeTyppe);
            // The offsets -6, -29 and -89 are one less than the window lengths because the current
            // day counts as the first of the 7, 30 or 90 days. Each result is written as a
            // yyyy-MM-dd string.
            switch (timeValue) {
                case 1:
                    //近7天
                    timeDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-6),"yyyy-MM-dd");
                    break;
                case 2:
                    //近30天
                    timeDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-29),"yyyy-MM-dd");
                    break;
                default:
                    //近90天
                    timeDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-89),"yyyy-MM-dd");
            }
        }

        //判断开始日期和当前日期是否相等
        if (StringUtils.isNotEmpty(beginDate)) {
            long startDate = DateHelper.parseDate(beginDate,"yyyy-MM-dd").getTime();    //获取开始日期时间戳
            // Today is formatted and reparsed so both values sit at midnight of their day and
            // compare equal when beginDate is today.
            long nowDate = DateHelper.parseDate(DateHelper.formatDate(new Date(),"yyyy-MM-dd"),"yyyy-MM-dd").getTime();        //获取当前日期时间戳
            //如果开始时间等于当前时间，使查询的结束时间为空
            if (startDate == nowDate) {
                // A cleared endDate also skips the end-of-day step below and goes to the service
                // as null.
                endDate = null;
            }
        }

        //结束日期设为当天23:59:59
        if (StringUtils.isNotEmpty(endDate)) {
            Date date = DateHelper.parseDate(endDate,"yyyy-MM-dd");
            // Appending 23:59:59 makes the range include the whole end day, and reformatting
            // writes the parsed date back in yyyy-MM-dd form first.
            endDate = DateHelper.formatDate(date,"yyyy-MM-dd") + " 23:59:59";
        }


        return fundManagerService.exportSellerFundsDetail(userId, fundsDirect, timeDate, beginDate, endDate);
    }
}
