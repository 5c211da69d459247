/*
 * Admin search over buyer binding applications, including multiple-binding requests. Twelve
 * filters are read from the request data store, and only bindType, pageNo and pageSize are
 * required. All twelve are copied into a string map for BindingSearchAdinmService.findByBinding,
 * whose result is returned. status, userName and bankNum are filters that the account audit search
 * does not take.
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
 * 买手绑定信息查询接口-账号多重绑定申请查询
 */
@Service("buyerBindingQueryApiService")
public class BuyerBindingQueryApiService implements ApiService {
    private static final Logger logger  = LoggerFactory.getLogger(BuyerBindingQueryApiService.class);

    @Resource
    private BindingSearchAdinmService  bindingSearchAdinmService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

      Map<String,String>  parameter=request.getDataStore();
        String  bindType=parameter.get("bindType");       //1.支付宝，2.微博3.微信4.QQ
        String  pageNo=parameter.get("pageNo");           //页数
        String  pageSize=parameter.get("pageSize");       //分页条数
        String  sellerId=parameter.get("sellerId");       //卖家
        String  qq=parameter.get("qq");                  //QQ号
        String  mobile=parameter.get("mobile");           //手机号
        String  status=parameter.get("status");           //状态 6 未审核，7 审核不通过8 审核通过
        String  beginDate=parameter.get("beginDate");    //申请时间开始（范围）
        String  endDate=parameter.get("endDate");         //申请时间结束
        String  userName=parameter.get("userName");       //账号
        String  bankNum=parameter.get("bankNum");         //申请绑定银行账号
        String  account=parameter.get("account");         //微博名  、 微信名  、 QQ昵称

        // A missing optional filter is not an error here; it simply ends up as a null value in the
        // map.
        if (  StringUtils.isEmpty(bindType) ||
                StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize) ) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // Each key repeats its request field name, so the map always holds twelve entries, some
        // possibly null. The service receives String values only, unlike the Object-valued map of
        // the missed order search.
        Map<String, String> searchParamMap = new HashMap<>();
        searchParamMap.put("bindType", bindType);
        searchParamMap.put("pageNo", pageNo);
        searchParamMap.put("pageSize", pageSize);
        searchParamMap.put("sellerId", sellerId);
        searchParamMap.put("qq", qq);
        searchParamMap.put("mobile", mobile);
        searchParamMap.put("status", status);
        searchParamMap.put("beginDate", beginDate);
        searchParamMap.put("endDate", endDate);
        searchParamMap.put("userName", userName);
        searchParamMap.put("bankNum", bankNum);
        searchParamMap.put("account", account);

        // Logging comes after validation, so a rejected request leaves no log line here; mobile,
        // qq and bankNum are written to the log exactly as given.
        logger.info("bindType={},pageNo={},pageSize={},sellerId={},qq={},mobile={},status={},beginDate={},endDate={},userName={},bankNum={},account={}",
                bindType,pageNo,pageSize,sellerId,qq,mobile,status,beginDate,endDate,userName,bankNum,account);

         return bindingSearchAdinmService.findByBinding(searchParamMap) ;
    }
}
