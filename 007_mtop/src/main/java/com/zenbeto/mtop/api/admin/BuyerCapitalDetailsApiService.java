/*
 * Admin query of one buyer's fund records. claIfyType picks the record kind (1 bonus, 2 top-up, 3
 * account security flow), trateType narrows income or expense states, and content plus a date
 * range filter further. claIfyType, pageNo, pageSize and the buyer id are required. All eight
 * values go as strings in a map to BuyerPersonalDataAdminService.findByUserFund, whose result is
 * returned unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BuyerPersonalDataAdminService;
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
 * 买手资金明细查询
 */
@Service("buyerCapitalDetailsApiService")
public class BuyerCapitalDetailsApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerCapitalDetailsApiService.class);

    @Resource
    private BuyerPersonalDataAdminService buyerPersonalDataAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> parameter = request.getDataStore();
        String claIfyType = parameter.get("claIfyType");//资金类型(1、奖金明细,2、充值明细,3、账号安全流水)
        String trateType = parameter.get("trateType");//收入或支出(收入:in、已收入:inFinish、预计收入:inExcept、支出:out、已支出:outFinish、已申请提现:capitalize、提现完成:cragECapitalize、没提现成功:crapNotCapitalize)
        String content = parameter.get("content");//搜索内容
        String pageNo = parameter.get("pageNo");//页数
        String pageSize = parameter.get("pageSize");//分页条数
        String beginDate = parameter.get("beginDate");//申请时间开始（范围）
        String endDate = parameter.get("endDate");//申请时间结束
        // The request field is buyerId, but it is held as userId both here and as the map key
        // below.
        String userId = parameter.get("buyerId");//买手ID

        // trateType, content and the dates are optional; when absent they are sent as null map
        // values.
        if (  StringUtils.isEmpty(claIfyType) || StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize) ||StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        logger.info("claIfyType={},trateType={},content={},pageNo={},pageSize={},beginDate={},endDate={},userId={}",
                claIfyType, trateType, content, pageNo, pageSize, beginDate, endDate, userId);

        // Built with the same eight keys as the export variant; only the service method called
        // differs.
        Map<String, String> searchParamMap = new HashMap<>();
        searchParamMap.put("claIfyType", claIfyType);
        searchParamMap.put("trateType", trateType);
        searchParamMap.put("content", content);
        searchParamMap.put("pageNo", pageNo);
        searchParamMap.put("pageSize", pageSize);
        searchParamMap.put("beginDate", beginDate);
        searchParamMap.put("endDate", endDate);
        searchParamMap.put("userId", userId);  //买手ID
        return buyerPersonalDataAdminService.findByUserFund(searchParamMap);
    }
}
