/*
 * Returns the list of banks offered when binding a card. It only confirms that the token carries a
 * user id before calling SysUserCardService.initBankList.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserCardService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("bindBankInitApiService")
public class BindBankInitApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BindBankInitApiService.class);
    @Resource
    private SysUserCardService sysUserCardService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String id = request.getUserAuthToken().getId();
        // This gate only requires a logged-in user. The id itself is not passed on, because
        // initBankList takes no arguments.
        if (StringUtils.isEmpty(id)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        return sysUserCardService.initBankList();
    }
}
