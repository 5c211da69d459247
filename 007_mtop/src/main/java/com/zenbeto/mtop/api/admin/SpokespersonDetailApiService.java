/*
 * Fetches one spokesperson's detail page. It takes the admin id from the auth token, and the
 * spokesperson's id (key "id") and paging values from the data store. Only the two ids are checked
 * before SpokesmanService.spokespersonDetail is called with the page values parsed to int, and its
 * result is returned.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SpokesmanService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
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
 *
 * Description:查询代言人蜜店和推荐人列表
 *
 */
@Service("spokespersonDetailApiService")
public class SpokespersonDetailApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SpokespersonDetailApiService.class);

    @Resource
    private SpokesmanService spokesmanService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        MtopResult mtopResult;
        String bgUserId = request.getUserAuthToken().getId();
        Map<String, String> params = request.getDataStore();
        String userId = params.get("id");
        String pageNo = params.get("pageNo");
        String pageSize = params.get("pageSize");
        // Logging precedes validation, so rejected calls are recorded too, with null for missing
        // values.
        logger.info("bgUserId={},userId={},pageNo={},pageSize={}", bgUserId,userId,pageNo,pageSize);
        // Paging values are left out of this check, so a missing pageNo or pageSize skips the
        // PARAM_IS_NULL response and fails only at parsing.
        if (StringUtils.isEmpty(bgUserId) || StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Integer.parseInt throws NumberFormatException on null or non-numeric text, so both
        // paging values must arrive as numbers.
        mtopResult = spokesmanService.spokespersonDetail(userId, Integer.parseInt(pageNo), Integer.parseInt(pageSize));
        return mtopResult;
    }
}
