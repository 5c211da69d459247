/*
 * Sets one of the signed-in user's bound accounts as the default. The user id comes from the auth
 * token, and bindType and id come from the data store. SysUserBindService.defaultAccount makes the
 * change and builds the result.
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

/**
 * 初级用户设置默认银行卡
 */
@Service("defaultAccountApiService")
public class DefaultAccountApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SelBuyShowApiService.class);

    @Resource
    private SysUserBindService sysUserBindService;//第三方账号绑定服务接口

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> map = request.getDataStore();
        String bindType = map.get("bindType");
        String id = map.get("id");
        // All three values are required; if any is null or empty, the PARAM_IS_NULL message and
        // code come back and defaultAccount is not called.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(bindType) || StringUtils.isEmpty(id)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Logging happens only after the check, so rejected requests leave no log line from this
        // method.
        logger.info("userId={},bindType={},id={}", userId, bindType, id);
        return sysUserBindService.defaultAccount(userId, bindType, id);
    }
}
