/*
 * Admin search over missed-order applications. Eight filters come from the request data store, and
 * only pageNo and pageSize are required. Every value is copied into a map for
 * BindingSearchAdinmService.missedQueryOrder, whose result is returned unchanged. sellerId,
 * mobile, userName and the time filters are all optional.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BindingSearchAdinmService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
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
 * 错失订单申请的查询
 */
@Service("buyerMissedOrderApiService")
public class BuyerMissedOrderApiService implements ApiService {
    private static final Logger logger  = LoggerFactory.getLogger(BuyerMissedOrderApiService.class);

    @Resource
    private BindingSearchAdinmService bindingSearchAdinmService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        Map<String,String> parameter=request.getDataStore();

       String  sellerId=parameter.get("sellerId");  //卖家ID
       String  mobile=parameter.get("mobile");      //手机号
       String  userName=parameter.get("userName");  //账号
       // near is forwarded as text and not interpreted here; the note lists 90 and 30 day windows
       // next to the explicit beginDate and endDate range.
       String  near=parameter.get("near");        //最近90天  最近30天
       String  beginDate=parameter.get("beginDate");  //申请时间开始（范围）
       String  endDate=parameter.get("endDate");      //申请时间结束
       String  pageNo=parameter.get("pageNo");        //页数
       String  pageSize=parameter.get("pageSize");    //分页条数

        // Only the paging values are checked, so every other filter, including sellerId, may reach
        // the service as null.
        if ( StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize) ) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        logger.info("sellerId={},mobile={},userName={},near={},beginDate={},endDate={},pageNo={},pageSize={}",
                            sellerId,mobile,userName,near,beginDate,endDate,pageNo,pageSize);

        // The map is typed Map<String, Object>, unlike the String-valued maps of the other
        // searches, although every value put here is a String or null.
        Map<String, Object> searchParamMap = new HashMap<>();
        searchParamMap.put("sellerId",sellerId);
        searchParamMap.put("mobile",mobile);
        searchParamMap.put("userName",userName);
        searchParamMap.put("near",near);
        searchParamMap.put("beginDate",beginDate);
        searchParamMap.put("endDate",endDate);
        searchParamMap.put("pageNo",pageNo);
        searchParamMap.put("pageSize",pageSize);

      return   bindingSearchAdinmService.missedQueryOrder(searchParamMap);
    }
}
