/*
 * Lists the cities of a province by passing the provinceId from the data store straight to
 * SysCityService.getCityList. There is no token use and no check, so a missing provinceId reaches
 * the service as null.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysCityService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 根据省份编号查询城市
 */
@Service("getCityListApiService")
public class GetCityListApiService implements ApiService {
    @Resource
    private SysCityService sysCityService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String provinceId = request.getDataStore().get("provinceId");
        return sysCityService.getCityList(provinceId);
    }
}
