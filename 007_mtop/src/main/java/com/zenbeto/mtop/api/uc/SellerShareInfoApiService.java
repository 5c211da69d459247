/*
 * Returns a page of share information for the logged-in user. pageNo, pageSize and type come from
 * the data store and the user id from the auth token, and all four must be non-empty. The page
 * values are then converted to int and passed, with the id and type, to
 * userService.sellerShareInfo.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("sellerShareInfoApiService")
public class SellerShareInfoApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SellerShareInfoApiService.class);

    @Resource
    private SysUserService userService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String,String> params = request.getDataStore();
        String pageNo = params.get("pageNo");
        String pageSize  = params.get("pageSize");
        String userType = params.get("type");
        String userId = request.getUserAuthToken().getId();
        logger.info("pageNo={},pageSize={},userId={},userType={}",pageNo,pageSize,userId,userType);
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)
                || StringUtils.isEmpty(userType)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Integer.parseInt runs only after the emptiness check. A non-numeric value such as "2a"
        // still throws NumberFormatException out of api instead of returning a PARAM_IS_NULL
        // result.
        return userService.sellerShareInfo(userId,userType,Integer.parseInt(pageNo),Integer.parseInt(pageSize));
    }
}
