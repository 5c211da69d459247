/*
 * Returns a page of the calling buyer's fund records. The user id comes from the auth token, and
 * the paging values and type come from the data store. type is turned into filter values, and
 * everything is passed to the fund manager service.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.funds.service.FundManagerService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 采购商资金明细
 *
 */
@Service("buyerFundsDetailApiService")
public class BuyerFundsDetailApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(BuyerFundsDetailApiService.class);

    @Resource
    private FundManagerService fundManagerService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {


        Map<String, String> params = request.getDataStore();

        String type = params.get("type");
        String pageNo = params.get("pageNo");
        String pageSize = params.get("pageSize");
        String userId = request.getUserAuthToken().getId();

        // Logging comes before validation, so rejected requests are logged too.
        logger.info("type={},userId={},pageNo={},pageSize={}", type, userId, pageNo, pageSize);

        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)) {

            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        /**
         * 全部 1
         *  支出 2
         *  提现 3
         *  提现支出为提现资金已转给商家
         *  提现收入为商家取消订单钱已转给采购商，或者支付失败，提现金额已返相应账户
         *
         * */
        String fundsDirect = null;
        String fundsSource = null;
        String status = null;
        // type is mapped as follows: "1" sets fundsDirect "0"; "2" sets fundsDirect "1"; "3" sets
        // fundsDirect "1", fundsSource "4" and status "0". Any other or missing type leaves all
        // three null.
        if ("1".equals(type)) {
            fundsDirect = "0";
        } else if ("2".equals(type)) {
            fundsDirect = "1";
        } else if ("3".equals(type)) {
            status = "0";
            fundsDirect = "1";
            fundsSource = "4";
        }

        // pageNo and pageSize are only checked for emptiness, so a non-numeric value makes
        // parseInt throw NumberFormatException out of this method.
        return fundManagerService.buyerFundsDetail(userId, fundsDirect, fundsSource,status, Integer.parseInt(pageNo), Integer.parseInt(pageSize));
    }
}
