/*
 * Returns one page of the order records for a task. The token's user id, pageSize and pageNo are
 * required. taskNo and orderNo are optional filters. The string page values are turned into
 * integers before everything goes to GiftTaskService.queryOrderList, whose MtopResult is returned
 * directly.
 */
package com.zenbeto.mtop.api.actv.gift;

import com.zenbeto.actv.service.GiftTaskService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: [任务的订单记录分页查询]
 */
@Service("getGiftOrderListApiService")
public class GetGiftOrderListApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(GetGiftOrderListApiService.class);

	@Resource
	private GiftTaskService giftTaskService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		// taskNo and orderNo are not checked. When absent they are still put in the map below,
		// with a null value, and when sent empty they are stored as "".
		String taskNo = param.get("taskNo");
		String orderNo = param.get("orderNo");
		String pageSizeStr = param.get("pageSize");
		String pageNoStr = param.get("pageNo");

		// 参数校验
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageSizeStr) || StringUtils.isEmpty(pageNoStr)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}

		logger.info("userId={},taskNo={},orderNo={},pageSize={},pageNo={}",
				userId,taskNo,orderNo,pageSizeStr,pageNoStr);

		Map<String, Object> par = new HashMap<>();
		par.put("userId", userId);
		par.put("taskNo", taskNo);
		par.put("orderNo", orderNo);
		// Integer.parseInt throws NumberFormatException for text such as "ten" or for numbers
		// outside the int range such as "3000000000", and nothing here catches it. The check above
		// only ensures the values are non-empty, so "0" or "-1" also pass through.
		par.put("pageSize", Integer.parseInt(pageSizeStr));
		par.put("pageNo", Integer.parseInt(pageNoStr));

		return giftTaskService.queryOrderList(par);
	}

}
