/*
 * Fetches one page of fan details for the signed-in user through
 * JlGeneralizeListService.selFansDetail, filtered by userType, and returns that service's result
 * unchanged.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.JlGeneralizeListService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 描述:
 * <p>
 * 粉丝详情列表
 * </p>
 */
@Service("userFansDetailApiService")
public class UserFansDetailApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(UserFansDetailApiService.class);

    @Resource
    private JlGeneralizeListService jlGeneralizeListService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        String userId = request.getUserAuthToken().getId();
        Map<String, String> map = request.getDataStore();
        // The values are read as pageSize then pageNo, but the service takes pageNo before
        // pageSize. For example, pageNo "2" with pageSize "20" is passed as 2, 20.
        String pageSize = map.get("pageSize");
        String pageNo = map.get("pageNo");
        String userType =  map.get("userType");

        // Because this check runs before parsing, parseInt below never receives null or "", either
        // of which would throw NumberFormatException.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(userType)) {

            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // Only userId and userType are logged; the paging values are not.
        logger.info("userId={},userType={}", userId , userType);

        // parseInt throws NumberFormatException for values such as "10a", " 5" or "3000000000"
        // (beyond int range).
        return jlGeneralizeListService.selFansDetail(userId , userType , Integer.parseInt(pageNo) , Integer.parseInt(pageSize));
    }
}
