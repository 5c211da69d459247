/*
 * Serves a paged list of promoter fund details. It validates the paging input, normalises the date
 * range, and calls ExtendConfigService.extendFundDetailList with the caller's id and the parsed
 * page numbers. The caller id, pageNo and pageSize must be non-empty, otherwise PARAM_IS_NULL is
 * returned. A begin date of today clears the end date, and a remaining end date is extended to
 * 23:59:59.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.ExtendConfigService;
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
 * 推广人资金明细列表
 *
**/
@Service("extentFundDetailApiService")
public class ExtentFundDetailApiService implements ApiService{
	private static final Logger logger = LoggerFactory.getLogger(ExtentFundDetailApiService.class);
	@Resource
	private ExtendConfigService extendConfigService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String bgUserId = request.getUserAuthToken().getId();
		Map<String,String> params = request.getDataStore();		 
		String pageNo=params.get("pageNo");
		String pageSize=params.get("pageSize");
		String beginDate = params.get("beginDate");
	    String endDate = params.get("endDate");
		logger.info("bgUserId={},pageNo={},pageSize={}",bgUserId,pageNo,pageSize);
		if(StringUtils.isEmpty(bgUserId)|| StringUtils.isEmpty(pageNo)||StringUtils.isEmpty(pageSize)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		
		// The begin date is compared to today at day precision. Both sides come from yyyy-MM-dd
		// parsing, so equal dates give equal millis.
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

        Map<String, String> resultMap = new HashMap<>(16);
        resultMap.put("userCode",params.get("userCode"));
        resultMap.put("userName",params.get("userName"));
        resultMap.put("beginDate", beginDate);
        resultMap.put("endDate", endDate);
        // The agent filter is read from the selectAgentId request field but stored under agentId,
        // which is the key the service receives.
        resultMap.put("agentId",params.get("selectAgentId"));
		// pageNo and pageSize are only checked for emptiness, so a non-numeric value makes
		// Integer.parseInt throw NumberFormatException instead of returning an error result.
		MtopResult mtopResult = extendConfigService.extendFundDetailList(resultMap, bgUserId,Integer.parseInt(pageNo),Integer.parseInt(pageSize));
		return mtopResult;
	}

	
	

    
    
}
