/*
 * Returns one page of gift task records, filtered by optional criteria. Only the token's user id,
 * pageSize and pageNo are required. The other request values become filters: status, taskType,
 * taskNo and platform are copied as they are. Dates and shopName are added only when non-empty and
 * are reshaped first. The page values are turned into integers, and the map goes to
 * GiftTaskService.queryTaskList.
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
 * @Description: [分页查询礼品的任务记录]
 */
@Service("getGiftTaskListApiService")
public class GetGiftTaskListApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(GetGiftTaskListApiService.class);

	@Resource
	private GiftTaskService giftTaskService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		// These filters are optional. Any that are absent are still stored below with a null
		// value, except beginDate, endDate and shopName, whose keys are left out of the map
		// entirely when empty.
		String status = param.get("status");
		String taskType = param.get("taskType");
		String taskNo = param.get("taskNo");
		String beginDate = param.get("beginDate");
		String endDate = param.get("endDate");
		String platform = param.get("platform");
		String shopName = param.get("shopName");
		String pageSizeStr = param.get("pageSize");
		String pageNoStr = param.get("pageNo");

		// 参数校验
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageSizeStr) || StringUtils.isEmpty(pageNoStr)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}

		logger.info(
				"userId={},status={},taskType={},taskNo={},beginDate={},endDate={},platform={},shopName={},pageSize={},pageNo={}",
				userId, status, taskType, taskNo, beginDate, endDate, platform, shopName, pageSizeStr, pageNoStr);

		Map<String, Object> par = new HashMap<>();
		par.put("userId", userId);
		par.put("status", status);
		par.put("taskType", taskType);
		par.put("taskNo", taskNo);
		if (StringUtils.isNotEmpty(beginDate)) {
			// The date text is handed to DateHelper with the pattern yyyy-MM-dd, so input has to
			// be a year, month and day in that form.
			par.put("beginDate", DateHelper.getDateBegin(beginDate, "yyyy-MM-dd"));
		}
		if (StringUtils.isNotEmpty(endDate)) {
			par.put("endDate", DateHelper.getDateEnd(endDate, "yyyy-MM-dd"));
		}
		par.put("platform", platform);
		if (StringUtils.isNotEmpty(shopName)) {
			// The name is wrapped in %, the SQL LIKE wildcard, on both sides: abc becomes %abc%.
			// Input characters are not changed.
			par.put("shopName", "%" + shopName + "%");
		}
		// parseInt throws NumberFormatException on non-numeric or out-of-range text, and it is not
		// caught here. Zero and negative values are not rejected at this point.
		par.put("pageSize", Integer.parseInt(pageSizeStr));
		par.put("pageNo", Integer.parseInt(pageNoStr));

		return giftTaskService.queryTaskList(par);
	}

}
