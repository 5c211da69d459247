/*
 * Forwards a paged order-number lookup for the logged-in user. It reads the filter fields from the
 * request data store and returns PARAM_IS_NULL when the user id, order number, page size or page
 * number is empty. Otherwise it copies every filter into a new map and returns the result of
 * MtaskAdminService.querySelectOpr unchanged. Status, buyer number, operation number and the other
 * order number are optional and reach the service as null when absent.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MtaskAdminService;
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
 * 速刷单：查询订单号
 */
@Service("mtaskSelectOrderNoApiService")
public class MtaskSelectOrderNoApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(MtaskSelectOrderNoApiService.class);

    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        // The user id comes from the auth token, not from the data store, so the queried user is
        // the token's user.
        String userId = request.getUserAuthToken().getId();
        Map<String,String> param = request.getDataStore();
        String orderNo = param.get("orderNo");		//订单号
        String status = param.get("status");
        String buyerNo = param.get("buyerNo");		//买手编号：买手
        String oprNo = param.get("oprNo");			//操作单号：ID
        String taoOrderNo = param.get("taoOrderNo");//吆喝单号
        String pageSizeStr = param.get("pageSize");	//每页条数
        String pageNoStr = param.get("pageNo");		//页码
        // Only these four are required. The two page values must be present because they are
        // parsed into integers below.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(orderNo)
                ||StringUtils.isEmpty(pageSizeStr) || StringUtils.isEmpty(pageNoStr)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
                    ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},orderNo={}",userId,orderNo);
        Map<String,Object> par = new HashMap<>();
        par.put("userId",userId);
        par.put("orderNo",orderNo);
        par.put("status",status);
        par.put("buyerNo",buyerNo);
        par.put("oprNo",oprNo);
        par.put("taoOrderNo",taoOrderNo);
        // Integer.parseInt turns "20" into 20. Text such as "ten" throws NumberFormatException,
        // which is not caught here. Zero or negative values are not rejected before reaching the
        // service.
        par.put("pageSize",Integer.parseInt(pageSizeStr));
        par.put("pageNo",Integer.parseInt(pageNoStr));
        return mtaskAdminService.querySelectOpr(par);
    }
}
