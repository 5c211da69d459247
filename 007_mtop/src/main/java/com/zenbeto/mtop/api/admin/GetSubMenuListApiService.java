/*
 * Fetches the sub-menu list for the calling user. Only the token's user id is read, and the data
 * store is ignored. The id is wrapped in a map under userId and passed to
 * MenuService.getSubMenuList.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MenuService;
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

@Service("getSubMenuListApiService")
public class GetSubMenuListApiService implements ApiService {

    @Resource
    private MenuService menuService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();

        // An empty user id returns USER_NOT_EXIST from the com.zenbeto.cmn.msg enum, not
        // PARAM_IS_NULL.
        if (StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(), ExceptionMsgEnum.USER_NOT_EXIST.getCode());
        }

        // The map is typed String to String, unlike the Object maps of the other services, because
        // only the id string goes in.
        Map<String,String> params = new HashMap<>(16);
        params.put("userId", userId);
        return menuService.getSubMenuList(params);
    }
}
