/*
 * Follows the same flow as the withdrawal-detail listing but feeds the audit queue. The required
 * token user id and page values, the searchType day, the normalized begin/end range and the copied
 * user filters all work the same way. The status filter is always "0" regardless of the request,
 * and rows are ordered by urgency and withdraw status before creation date. The same
 * withdrawCashAll service method is called.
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
 * 查询提现明细
 */
@Service("withdrawCashAuditAllApiService")
public class WithdrawCashAuditAllApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(WithdrawCashAuditAllApiService.class);

    @Resource
    private WithdrawCashAuditService withdrawCashAuditService;

    @Override
    public MtopResult api(final MtopInnerRequest request) throws ParseException {
    	final String userId = request.getUserAuthToken().getId();
        final Map<String, String> params = request.getDataStore();
        final String pageNo = params.get("pageNo");
        final String pageSize = params.get("pageSize");
        final String searchType = params.get("searchType");
        
        logger.info("userId={},searchType={},pageNo={},pageSize={}", userId, 
                searchType, pageNo, pageSize);
        // Only emptiness is checked; Integer.parseInt at the end throws on non-numeric page
        // values.
        if (StringUtils.isEmpty(userId)||StringUtils.isEmpty(pageNo)
                ||StringUtils.isEmpty(pageSize)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
                    ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // searchType "1", "2" and "3" map to today, the date from getDateByAddDayInterval(-2) and
        // the date from getDateByAddDayInterval(-6) as yyyy-MM-dd; anything else leaves the empty
        // string.
        String searchDate = "";
        if(StringUtils.isNotEmpty(searchType)){ 
            if("1".equals(searchType)) { 
                searchDate = DateHelper.formatDate(new Date(), "yyyy-MM-dd");
            }
            if("2".equals(searchType)) { 
                searchDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-2), "yyyy-MM-dd");
            }
            if("3".equals(searchType)){ 
                searchDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-6), "yyyy-MM-dd");
            }
        }
        
        String beginDate = params.get("beginDate");
        String endDate = params.get("endDate");

        if(StringUtils.isNotEmpty(beginDate)){ 
            long startDate = DateHelper.parseDate(beginDate,"yyyy-MM-dd").getTime(); 
            // The format-and-reparse round trip strips the time of day, so equality with the
            // parsed begin day works.
            long nowDate = DateHelper.parseDate(DateHelper.formatDate(new Date(),
                    "yyyy-MM-dd"),"yyyy-MM-dd").getTime();

            //判断xx-xx-xx，是不是就是当天，如果是当天就相当于搜索单天数据所以不需要判断时间段
            if(startDate == nowDate){ 
                endDate=null;
            }
        }
        // Appending " 23:59:59" to the reformatted day makes the end bound cover that entire day.
        if(StringUtils.isNotEmpty(endDate)){ 
            endDate = DateHelper.formatDate(DateHelper.parseDate(
                    endDate, "yyyy-MM-dd"), "yyyy-MM-dd")+" 23:59:59";
        }

        final Map<String, String> resultMap = new HashMap<String, String>(16);
        resultMap.put("searchDate", searchDate); //选择动态日期查询
        resultMap.put("userCode", params.get("userCode"));//用户编码
        resultMap.put("userName", params.get("userName"));//用户名称
        resultMap.put("mobile", params.get("mobile"));//手机号码
        resultMap.put("userType", params.get("userType"));//用户类型
        // Any status sent by the client is ignored; this listing always filters on "0".
        resultMap.put("status", "0");//状态
        resultMap.put("beginDate", beginDate);//开始时间
        resultMap.put("endDate", endDate);//结束时间
        // Rows sort by urgent_status and withdraw_status descending, then by create_date
        // ascending, so the oldest request comes first within each group.
        resultMap.put("orderBy", 
        		"c.urgent_status desc, c.withdraw_status desc, c.create_date");//排序
        
      
        return withdrawCashAuditService.withdrawCashAll(resultMap, userId,
                Integer.parseInt(pageNo), Integer.parseInt(pageSize));
    }
}
