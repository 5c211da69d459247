/*
 * Admin query for one buyer's bonus details, one page at a time. It takes buyerId, pageNo and
 * pageSize as raw strings, returns PARAM_IS_NULL if any is null or empty, logs them, and returns
 * whatever BuyerTaskSituationService.findByBonusDetails builds.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BuyerTaskSituationService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 后台-项目管理-买手账户-买手账户详情-买手奖金明细
 *
 */
@Service("bonusDetailsApiService")
public class BonusDetailsApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BonusDetailsApiService.class);

    @Resource
    private BuyerTaskSituationService buyerTaskSituationService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String buyerId = request.getParam("buyerId");//买手ID
        String pageNo=request.getParam("pageNo");
        String pageSize=request.getParam("pageSize");

        // Page values are only checked for presence here, not parsed; a non-numeric pageNo such as
        // "abc" is passed to the service unchanged.
        if(StringUtils.isEmpty(buyerId) ||  StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("buyerId={},pageSize={},pageNo={}",buyerId,pageSize,pageNo);
        return  buyerTaskSituationService.findByBonusDetails(buyerId,pageNo,pageSize);
    }
}
