/*
 * Spring bean that ignores the request contents and answers with the token object returned by
 * CosStsUtil.getCosAuthToken, wrapped by MtopResult.of.
 */
package com.zenbeto.mtop.api.base;

import com.alibaba.fastjson.JSONObject;
import com.zenbeto.mtop.biz.util.CosStsUtil;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("cosAuthorizationTokenApiService")
public class CosAuthorizationTokenApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(CosAuthorizationTokenApiService.class);

    @Override
    public MtopResult api(MtopInnerRequest innerRequest) {

        JSONObject cosToken = CosStsUtil.getCosAuthToken();
        // Logs only whether a token was returned, not the token itself; a null result is still
        // wrapped and returned.
        logger.info("cosToken issued={}", cosToken != null);

        return MtopResult.of(cosToken);
    }

}
