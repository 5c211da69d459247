/*
 * Returns the fund task listing for the authenticated user by delegating to
 * FundManagerService.findByTask. This file imports the mtop.common ExceptionMsgEnum rather than
 * the cmn one used by several sibling services.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.funds.service.FundManagerService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("taskBrowsingApiService")
public class TaskBrowsingApiService implements ApiService {

    @Resource
    private FundManagerService fundManagerService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        // A missing user id is reported as USE_UNKNOW_ACCOUNT rather than PARAM_IS_NULL.
        if (StringUtils.isEmpty(userId)){
            return MtopResult.of(ExceptionMsgEnum.USE_UNKNOW_ACCOUNT.getMsg(), ExceptionMsgEnum.USE_UNKNOW_ACCOUNT.getCode());
        }else{
            return fundManagerService.findByTask(userId);
        }
    }
}
