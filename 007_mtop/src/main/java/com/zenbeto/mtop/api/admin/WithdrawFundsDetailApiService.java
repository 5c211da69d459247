/*
 * Serves a paged list of an account's withdrawal and recharge records. It reads the caller's id
 * from the token and reads the account id, date range, order number, funds direction and paging
 * values from the request data. It then normalises the end date and passes everything to
 * WithdrawFundsDetailService.fundsDetailAll. The date handling decides which end bound, if any,
 * reaches the query.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.WithdrawFundsDetailService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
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
 * 提现记录/充值记录
 *
 */
@Service("withdrawFundsDetailApiService")
public class WithdrawFundsDetailApiService implements ApiService {

    private static final Logger log = LoggerFactory.getLogger(WithdrawFundsDetailApiService.class);

    @Resource
    private WithdrawFundsDetailService withdrawFundsDetailService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        //用户ID
        String bgUserId = request.getUserAuthToken().getId();
        // "id" here is the account being queried, not the caller, whose id comes from the token as
        // bgUserId.
        Map<String, String> params = request.getDataStore();
        //账户ID
        String userId = params.get("id");
        //查询结束时间
        String endDate = params.get("endDate");
        //查询开始时间
        String beginDate = params.get("beginDate");
        //淘宝订单号
        String taoOrderNo = params.get("orderNo");
        //资金方向
        String fundsDirect = params.get("fundsDirect");
        //当前页
        String pageNo = params.get("pageNo");
        //每页的条数
        String pageSize = params.get("pageSize");
        log.info("bgUserId={},userId={},endDate={},beginDate={},taoOrderNo={},fundsDirect={},pageNo={},pageSize={}"
                ,bgUserId,userId,endDate,beginDate,taoOrderNo,fundsDirect,pageNo,pageSize);
        //参数为空
        if (StringUtils.isEmpty(bgUserId) || StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // When the begin date is today, the end date is dropped so the query has only a lower
        // bound.
        if (StringUtils.isNotEmpty(beginDate)) {
            long startDate = DateHelper.parseDate(beginDate,"yyyy-MM-dd").getTime();
            // Formatting now as yyyy-MM-dd and parsing it back truncates to today's midnight, so
            // it can be compared with the parsed begin date, which also has no time part.
            long nowDate = DateHelper.parseDate(DateHelper.formatDate(new Date(),"yyyy-MM-dd"),"yyyy-MM-dd").getTime();
            if (startDate == nowDate) {
                endDate = null;
            }
        }

        // Reformatting through parse and format rewrites the end date in the yyyy-MM-dd pattern,
        // and " 23:59:59" makes the bound cover that whole day; an input "Y-M-D" becomes "Y-M-D
        // 23:59:59". The begin date is passed on as given.
        if (StringUtils.isNotEmpty(endDate)) {
            endDate = DateHelper.formatDate(DateHelper.parseDate(endDate,"yyyy-MM-dd"),"yyyy-MM-dd") + " 23:59:59";
        }
        // pageNo and pageSize are not checked above; both must be decimal integer strings, or
        // Integer.parseInt throws NumberFormatException.
        return withdrawFundsDetailService.fundsDetailAll(userId, endDate, taoOrderNo, fundsDirect, beginDate,Integer.parseInt(pageNo),Integer.parseInt(pageSize));
    }
}
