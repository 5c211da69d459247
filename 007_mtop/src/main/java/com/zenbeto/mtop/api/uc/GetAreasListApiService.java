/*
 * Lists the districts of a city by passing the cityId from the data store straight to
 * SysAreasService.getAreasList. There is no token use and no check, so a missing cityId reaches
 * the service as null.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysAreasService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 根据城市编号查询区县
 */
@Service("getAreasListApiService")
public class GetAreasListApiService implements ApiService {
    @Resource
    private SysAreasService sysAreasService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String cityId = request.getDataStore().get("cityId");
        return sysAreasService.getAreasList(cityId);
    }
}
