/*
 * Records a sign action for the logged-in user. It requires the user id from the auth token and a
 * version value from the data store, then hands both to sysUserSignService.sign.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserSignService;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("signGetJLDApiService")
public class SignGetJLDApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SignGetJLDApiService.class);

    @Resource
    private SysUserSignService sysUserSignService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> map = request.getDataStore();
        String version = map.get("version");
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(version)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // The service takes a Map<String,Object>. A new map is built holding exactly userId and
        // version, so none of the data store's other entries are forwarded.
        Map<String,Object> par = new HashMap<>();
        par.put("userId",userId);
        par.put("version",version);
        return sysUserSignService.sign(par);
    }
}
