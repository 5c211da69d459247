/*
 * Reads the stored binding attributes for the logged-in user. It takes bindType from the data
 * store and the id from the auth token, and returns sysUserBindService.bindAttr for them. bindType
 * is optional at this layer and can reach the service as null.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserBindService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Package: com.zenbeto.mtop.api.uc
 * @ClassName: SysUserBindAttrService
 * @Description: 获取绑定信息
 */
@Service("sysUserBindAttrService")
public class SysUserBindAttrService implements ApiService {
    private static final Logger logger  = LoggerFactory.getLogger(SysUserBindApiService.class);

    @Resource
    private SysUserBindService sysUserBindService;


    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String,String> map = request.getDataStore();
        String bindType = map.get("bindType");//绑定类型
        String id = request.getUserAuthToken().getId();
        return sysUserBindService.bindAttr(id, bindType);
    }
}
