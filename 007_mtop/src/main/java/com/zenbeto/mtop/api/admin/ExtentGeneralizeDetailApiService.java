/*
 * Returns one promoter's paged promotion details. The target id comes from the id field, the
 * optional dates are normalised, and extendGeneralizeDetailList receives the criteria, the
 * caller's id and the parsed page values. Caller id, target id, pageNo and pageSize are all
 * required before anything else runs, otherwise PARAM_IS_NULL is returned.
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
* 推广人推广详情
**/
@Service("extentGeneralizeDetailApiService")
public class ExtentGeneralizeDetailApiService implements ApiService{
	private static final Logger logger = LoggerFactory.getLogger(ExtentGeneralizeDetailApiService.class);
	@Resource
	private ExtendConfigService extendConfigService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String bgUserId = request.getUserAuthToken().getId();
		Map<String,String> params = request.getDataStore();
		String userId=params.get("id");
		String pageNo=params.get("pageNo");
		String pageSize=params.get("pageSize");
		String beginDate = params.get("beginDate");
	    String endDate = params.get("endDate");
		logger.info("bgUserId={},userId={},pageNo={},pageSize={}",bgUserId,userId,pageNo,pageSize);
		if(StringUtils.isEmpty(bgUserId)||StringUtils.isEmpty(userId)|| StringUtils.isEmpty(pageNo)||StringUtils.isEmpty(pageSize)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		
		// If beginDate equals today's date, the end date is dropped, leaving only the lower bound.
		// Otherwise a given end date becomes D 23:59:59 below.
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

        // The target user's id travels inside the criteria map under userId, next to the userCode
        // and content filters taken straight from the request.
        Map<String, String> resultMap = new HashMap<>(16);
        resultMap.put("userId",userId);
        resultMap.put("userCode",params.get("userCode"));
        resultMap.put("content",params.get("content"));
        resultMap.put("beginDate", beginDate);
        resultMap.put("endDate", endDate);
		// Page values must be numeric strings. Integer.parseInt throws NumberFormatException on
		// anything else, because only emptiness was checked above.
		MtopResult mtopResult = extendConfigService.extendGeneralizeDetailList(resultMap, bgUserId,Integer.parseInt(pageNo),Integer.parseInt(pageSize));
		return mtopResult;
	}
	
}
