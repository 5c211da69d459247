/*
 * Returns the area list from SysUserCardService.getAreaList. It reads no parameters and checks no
 * user token.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserCardService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("areaApiService")
public class AreaApiService implements ApiService {
    @Resource
    private SysUserCardService sysUserCardService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        return sysUserCardService.getAreaList();
    }
}
