/*
 * Serves the task center query for an operator who takes orders, returning one page of results.
 * Only the token's user id, pageSize and pageNo are required. Every other request value is an
 * optional filter. Most are copied as they are, while shopName and the two dates are added only
 * when non-empty and are reshaped first. The assembled map goes to
 * GiftTaskService.queryTaskOrderOprList, whose result is returned unchanged.
 */
package com.zenbeto.mtop.api.actv.gift;

import com.zenbeto.actv.service.GiftTaskService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.utils.DateHelper;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: [接单者的任务中心查询]
 */
@Service("getGiftTaskOprListApiService")
public class GetGiftTaskOprListApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(GetGiftTaskOprListApiService.class);

	@Resource
	private GiftTaskService giftTaskService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String shopName = param.get("shopName");
		String status = param.get("status");
		String taskNo = param.get("taskNo");
		String oprNo = param.get("oprNo");
		String account = param.get("account");
		String taskType = param.get("taskType");
		String orderType = param.get("orderType");
		String beginDate = param.get("beginDate");
		String endDate = param.get("endDate");
		String buyerNo = param.get("buyerNo");
		String orderNo = param.get("orderNo");
		String pageSizeStr = param.get("pageSize");
		String pageNoStr = param.get("pageNo");

		// mainTaskType and platform are read like the other filters and stored further down, just
		// before the page values.
		String mainTaskType = param.get("mainTaskType");
		String platform = param.get("platform");

		// 参数校验
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageSizeStr) || StringUtils.isEmpty(pageNoStr)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// The log line records only userId, status, buyerNo, oprNo and the page values. The other
		// filters are not logged.
		logger.info(
				"userId={},status={},buyerNo={},oprNo={},pageSize={},pageNo={}",
				userId, status, buyerNo, oprNo,  pageSizeStr, pageNoStr);

		Map<String, Object> par = new HashMap<>();
		par.put("userId", userId);
		par.put("buyerNo", buyerNo);
		par.put("orderNo", orderNo);
		// The % wrapping turns shopName into a SQL LIKE substring pattern, so shop becomes %shop%.
		// An empty or absent name leaves the key out rather than storing null.
		if (StringUtils.isNotEmpty(shopName)) {
			par.put("shopName", "%" + shopName + "%");
		}
		par.put("status", status);
		par.put("taskNo", taskNo);
		par.put("oprNo", oprNo);
		par.put("account", account);
		par.put("taskType", taskType);
		par.put("orderType", orderType);
		// The dates are read with the pattern yyyy-MM-dd through DateHelper. Each is added only
		// when sent, so either end of the range can be left open.
		if (StringUtils.isNotEmpty(beginDate)) {
			par.put("beginDate", DateHelper.getDateBegin(beginDate, "yyyy-MM-dd"));
		}
		if (StringUtils.isNotEmpty(endDate)) {
			par.put("endDate", DateHelper.getDateEnd(endDate, "yyyy-MM-dd"));
		}

		par.put("mainTaskType", mainTaskType);
		par.put("platform", platform);

		// Non-numeric or out-of-int-range page text makes parseInt throw NumberFormatException,
		// which propagates from this method. Zero or negative values are passed on unchecked.
		par.put("pageSize", Integer.parseInt(pageSizeStr));
		par.put("pageNo", Integer.parseInt(pageNoStr));

		return giftTaskService.queryTaskOrderOprList(par);
	}

}
