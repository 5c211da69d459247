/*
 * Fetches the logged-in user's seller bank information by taking the id from the auth token and
 * delegating to cardService.sellerBankInfo. The request body is not read at all.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserCardService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("sellerBankInfoApiService")
public class SellerBankInfoApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SellerBankInfoApiService.class);

    @Resource
    private SysUserCardService cardService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        logger.info("userId={}",userId);
        // An empty or null id returns early with the PARAM_IS_NULL message and code, so the
        // service is only called with a non-empty user id.
        if (StringUtils.isEmpty(userId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        return cardService.sellerBankInfo(userId);
    }
}
