/*
 * Lists back-office users page by page through BgUserService.getSysBgUserList. The optional name,
 * officeId and roleId filters come from the data store, and the token's user id is added. Only
 * pageNo and pageSize are required.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BgUserService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("getSysBgUserListApiService")
public class GetSysBgUserListApiService implements ApiService {
    @Resource
    private BgUserService bgUserService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> par = request.getDataStore();
        String name = par.get("name");
        String officeId = par.get("officeId");
        String roleId = par.get("roleId");
        String pageSize = par.get("pageSize");
        String pageNo = par.get("pageNo");

        // Only the paging values are checked here, so an empty user id is still forwarded to the
        // service.
        if (StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        Map<String,Object> param = new HashMap<>(16);
        param.put("userId", userId);
        param.put("name", name);
        // officeId comes from the request data, not from the auth token as in the shop report
        // list.
        param.put("officeId", officeId);
        param.put("roleId", roleId);
        // Integer.parseInt throws NumberFormatException for non-numeric paging input such as "1a".
        param.put("pageNo", Integer.parseInt(pageNo));
        param.put("pageSize", Integer.parseInt(pageSize));
        return bgUserService.getSysBgUserList(param);
    }
}
