/*
 * Returns a seller's filtered, paged list of review tasks from ReviewTaskOprService.reviewList.
 * The caller's id, pageSize and pageNo are required, and a missing one gives the PARAM_IS_NULL
 * result. Every other filter is optional and goes into the query map even when null.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.ReviewTaskOprService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("reviewListApiService")
public class ReviewListApiService implements ApiService {

	@Resource
	private ReviewTaskOprService reviewTaskOprService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		//接收参数
		Map<String,String> par = request.getDataStore();
		String shopName = par.get("shopName");
		String buyerAccount = par.get("buyerAccount");
		String taoOrderNo = par.get("taoOrderNo");
		String buyerNo = par.get("buyerNo");
		String taskNo = par.get("taskNo");
		String oprNo = par.get("oprNo");
		String beginDateStr = par.get("beginDate");
		String endDateStr = par.get("endDate");
		String pageSize = par.get("pageSize");
		String pageNo = par.get("pageNo");
		Date beginDate = null;
		Date endDate = null;
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(pageNo)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		if (StringUtils.isNotEmpty(beginDateStr)) {
			// Appending 00:00:00 makes the range start at the first second of the begin day.
			beginDate=	parse(beginDateStr + " 00:00:00");
		}
		if (StringUtils.isNotEmpty(endDateStr)) {
			// Appending 23:59:59 keeps records from any time on the end day inside the range.
			endDate=	parse(endDateStr + " 23:59:59");
		}

		Map<String,Object> map = new HashMap<String,Object>();
		// The token id is stored under the key sellerId, which scopes the list to the caller.
		map.put("sellerId", userId);
		map.put("shopName", shopName);
		map.put("account", buyerAccount);
		map.put("taoOrderNo", taoOrderNo);
		map.put("buyerNo", buyerNo);
		map.put("taskNo", taskNo);
		map.put("oprNo", oprNo);
		map.put("beginDate", beginDate);
		map.put("endDate", endDate);
		map.put("pageSize", pageSize);
		map.put("pageNo", pageNo);
		return reviewTaskOprService.reviewList(map);
	}

	/**
	 * Returns null rather than throwing on text that doesn't match yyyy-MM-dd HH:mm:ss, so a
	 * malformed date leaves that bound null, just like an absent one. A formatter is built per
	 * call because SimpleDateFormat instances are not thread-safe.
	 */
	private Date parse(String dateStr) {
		try {
			SimpleDateFormat fmt =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return  fmt.parse(dateStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
