/*
 * Binds a buyer's body profile (height, weight and a front photo) to the token's user. All four
 * values must be non-empty. They go to SysUserBindService.bindBuyShow as the original strings,
 * with no numeric parsing of height or weight here.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserBindService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("bindBuyShowApiService")
public class BindBuyShowApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(BindBuyShowApiService.class);
    @Resource
    private SysUserBindService sysUserBindService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        final Map<String ,String> map = request.getDataStore();
        String userId = request.getUserAuthToken().getId();
        final String height = map.get("height");
        final String weight = map.get("weight");
        final String positivePhoto = map.get("positivePhoto");
        // If any one value is null or "", the request fails with PARAM_IS_NULL and nothing is
        // logged. A value of only spaces still passes.
        if (StringUtils.isEmpty(userId)||StringUtils.isEmpty(height)||StringUtils.isEmpty(weight)||StringUtils.isEmpty(positivePhoto)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},height={},weight={},positivePhoto={}",userId,height,weight,positivePhoto);
            // The arguments go in the order userId, height, weight, positivePhoto, matching the
            // service's signature.
            return sysUserBindService.bindBuyShow(userId,height,weight,positivePhoto);
    }
}
