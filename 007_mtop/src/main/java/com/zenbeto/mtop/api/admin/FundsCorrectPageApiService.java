/*
 * Supplies the option lists for a funds correction page. After checking that the token carries a
 * user id, it fetches three dictionary lists from SysCacheUtils by type key and returns them
 * together in one map. No data store fields are read.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.base.util.SysCacheUtils;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("fundsCorrectPageApiService")
public class FundsCorrectPageApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(FundsCorrectPageApiService.class);

    @SuppressWarnings ("unchecked")
    @Override
    public MtopResult api(MtopInnerRequest request) {
        String userId = request.getUserAuthToken().getId();
        logger.info("userId={}",userId);
        if(StringUtils.isEmpty(userId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // The map keys are what the caller reads, and correction_type, correction_object and
        // user_type are the dictionary types behind them. Renaming either side changes the
        // response or the lookup.
        Map<String,Object> params =new HashMap<>(16);
        params.put("correctionTypeList",SysCacheUtils.getDictList("correction_type"));
        params.put("correctionObjectList",SysCacheUtils.getDictList("correction_object"));
        params.put("userTypeList",SysCacheUtils.getDictList("user_type"));
        return MtopResult.of(params);
    }
}
