/*
 * Returns a paged list of review tasks in a given status for the calling seller, through
 * ReviewTaskOprService.reviewZPList. Only the token id and status are required. pageSize, pageNo
 * and the other filters are optional and may reach the service as null.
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

@Service("reviewZPListApiService")
public class ReviewZPListApiService implements ApiService {

	@Resource
	private ReviewTaskOprService reviewTaskOprService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		//接收参数
		Map<String,String> par = request.getDataStore();
		String status = par.get("status");
		String buyerAccount = par.get("buyerAccount");
		String taoOrderNo = par.get("taoOrderNo");
		String buyerNo = par.get("buyerNo");
		String oprNo = par.get("oprNo");
		String beginDateStr = par.get("beginDate");
		String endDateStr = par.get("endDate");
		String pageSize = par.get("pageSize");
		String pageNo = par.get("pageNo");
		// Paging values are not part of this check, so an empty pageSize or pageNo passes through
		// to the map as received.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(status)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		Date beginDate = null;
		Date endDate = null;
		if (StringUtils.isNotEmpty(beginDateStr)) {
			// The begin day is widened to 00:00:00 and the end day below to 23:59:59, so both
			// bounds cover whole days.
			beginDate=	parse(beginDateStr + " 00:00:00");
		}
		if (StringUtils.isNotEmpty(endDateStr)) {
			endDate=	parse(endDateStr + " 23:59:59");
		}

		Map<String,Object> map = new HashMap<String,Object>();
		// Here the seller id goes under the key seller, not sellerId.
		map.put("seller", userId);
		map.put("status", status);
		map.put("account", buyerAccount);
		map.put("taoOrderNo", taoOrderNo);
		map.put("buyerNo", buyerNo);
		map.put("oprNo", oprNo);

		map.put("beginDate", beginDate);
		map.put("endDate", endDate);
		map.put("pageSize", pageSize);
		map.put("pageNo", pageNo);

		return reviewTaskOprService.reviewZPList(map);
	}

	/**
	 * A date that fails to parse comes back as null after its stack trace is printed, so the query
	 * map holds null for that bound. SimpleDateFormat is not thread-safe, so a fresh one is made
	 * per call.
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
