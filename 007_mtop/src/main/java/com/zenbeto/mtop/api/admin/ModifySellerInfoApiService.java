/*
 * Edits a seller's profile. It reads id, userName, qq and gender from the request's data store and
 * requires only id. All four go as an Object map to SellerManageService.modifySellerInfo, whose
 * result is returned as is.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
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
 * 编辑卖家信息Api服务
 *
 */
@Service("modifySellerInfoApiService")
public class ModifySellerInfoApiService implements ApiService {

    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> par = request.getDataStore();
        String id = par.get("id");
        String userName = par.get("userName");
        String qq = par.get("qq");
        String gender = par.get("gender");
        // Only id is required. userName, qq and gender may be absent, and then they go into the
        // map as null values under their keys, so the service decides what a null field means.
        if(StringUtils.isEmpty(id) ){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("id",id);
        map.put("userName",userName);
        map.put("qq",qq);
        map.put("gender",gender);
        return sellerManageService.modifySellerInfo(map);
    }
}
