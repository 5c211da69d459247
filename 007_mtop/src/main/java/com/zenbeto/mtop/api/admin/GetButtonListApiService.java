/*
 * Serves a paged button list. api takes optional name, sysMenuCode and code filters and the
 * required pageNo and pageSize from the data store. It packs them with the caller's token id into
 * one map and returns ButtonService.getButtonList's result directly.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.ButtonService;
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
 * 查询按钮列表分页查询
 */
@Service("getButtonListApiService")
public class GetButtonListApiService implements ApiService {

    @Resource
    private ButtonService buttonService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> param = request.getDataStore();
        String name = param.get("name");
        String sysMenuCode = param.get("sysMenuCode");
        String code = param.get("code");
        String pageNo = param.get("pageNo");
        String pageSize = param.get("pageSize");
        // Only the paging values are validated; a missing name, sysMenuCode or code is passed on
        // as a null entry.
        if(StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize) ){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String,Object> par=new HashMap<>(16);
        par.put("userId",userId);
        par.put("name",name);
        par.put("sysMenuCode",sysMenuCode);
        par.put("code",code);
        // Parsing happens after the check, so null never reaches parseInt, but "x" still throws
        // NumberFormatException.
        par.put("pageNo",Integer.parseInt(pageNo));
        par.put("pageSize",Integer.parseInt(pageSize));
        return buttonService.getButtonList(par);
    }

}
