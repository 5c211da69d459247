/*
 * Reads a modification-log query for one record from the request data store. It checks that the
 * record id, the caller id from the auth token and both paging values are present, converts paging
 * to integers, and returns JlMtaskModifyService.queryModifyLog's result unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.JlMtaskModifyService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 修改日志查询
 */

@Service("getModifyLogsListApiService")
public class GetModifyLogsListApiService implements ApiService {

    @Resource
    private JlMtaskModifyService taskModifyService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");//兼职信息
        String pageNo = param.get("pageNo");
        String pageSize = param.get("pageSize");
        // All four values must be non-empty. Any missing one returns the PARAM_IS_NULL result
        // before any parsing.
        if(StringUtils.isEmpty(id) || StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String, Object> par = new HashMap<String, Object>(16);
        par.put("userId", userId);
        par.put("id", id);
        // pageNo "3" becomes Integer 3. A non-numeric value throws NumberFormatException, which
        // this method does not catch.
        par.put("pageNo", Integer.parseInt(pageNo));
        par.put("pageSize", Integer.parseInt(pageSize));
        return taskModifyService.queryModifyLog(par);
    }
}
