/*
 * Builds the filter for a paged withdrawal-detail listing and passes it to
 * WithdrawCashAuditService.withdrawCashAll. The token user id, pageNo and pageSize are required.
 * searchType picks a relative day, an explicit begin/end range is normalized, and the optional
 * user and status filters are copied from the request. The map always holds the same nine keys,
 * with missing filters stored as null.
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
@Service("withdrawCashAllApiService")
public class WithdrawCashAllApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(WithdrawCashAllApiService.class);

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
        // The page values are only checked for emptiness here; a non-numeric value makes
        // Integer.parseInt throw at the final call.
        if (StringUtils.isEmpty(userId)||StringUtils.isEmpty(pageNo)
                ||StringUtils.isEmpty(pageSize)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
                    ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        
        // searchType "1" gives today, "2" the date from getDateByAddDayInterval(-2) and "3" the
        // date from getDateByAddDayInterval(-6), each as yyyy-MM-dd. Any other value, or none,
        // leaves the empty string.
        String searchDate = "";
        if(StringUtils.isNotEmpty(searchType)) { 
            if("1".equals(searchType)) { 
                searchDate = DateHelper.formatDate(new Date(), "yyyy-MM-dd");
            }
            if("2".equals(searchType)) { 
                searchDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-2), "yyyy-MM-dd");
            }
            if("3".equals(searchType)) { 
                searchDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-6), "yyyy-MM-dd");
            }
        }
        
        String beginDate = params.get("beginDate");
        String endDate = params.get("endDate");

        if(StringUtils.isNotEmpty(beginDate)) { 
            long startDate = DateHelper.parseDate(beginDate,"yyyy-MM-dd").getTime(); 
            // Today is formatted and parsed back, so it loses its time of day and can equal a
            // parsed begin day exactly.
            long nowDate = DateHelper.parseDate(DateHelper.formatDate(new Date(), "yyyy-MM-dd"),
                    "yyyy-MM-dd").getTime();

            //判断xx-xx-xx，是不是就是当天，如果是当天就相当于搜索单天数据所以不需要判断时间段
            if(startDate == nowDate) { 
                endDate = null;
            }
        }
        // Reformatting and then appending " 23:59:59" turns an end day given as yyyy-MM-dd into
        // "yyyy-MM-dd 23:59:59", so the bound covers that whole day. beginDate keeps no time part.
        if(StringUtils.isNotEmpty(endDate) ) { 
        	endDate = DateHelper.formatDate(DateHelper.parseDate(
                    endDate, "yyyy-MM-dd"), "yyyy-MM-dd") + " 23:59:59";
        }

        // A capacity of 16 holds the nine entries without resizing.
        final Map<String, String> resultMap = new HashMap<String, String>(16);
        resultMap.put("searchDate", searchDate); //选择动态日期查询
        resultMap.put("userCode", params.get("userCode"));//用户编码
        resultMap.put("userName", params.get("userName"));//用户名称
        resultMap.put("mobile", params.get("mobile"));//手机号码
        resultMap.put("userType", params.get("userType"));//用户类型
        resultMap.put("status", params.get("status"));//状态
        resultMap.put("beginDate", beginDate);//开始时间
        resultMap.put("endDate", endDate);//结束时间
        // The sort is fixed here as newest creation date first, whatever the request contains.
        resultMap.put("orderBy", "c.create_date desc");//排序
        
      
        return withdrawCashAuditService.withdrawCashAll(resultMap, userId,
                Integer.parseInt(pageNo), Integer.parseInt(pageSize));
    }
}
