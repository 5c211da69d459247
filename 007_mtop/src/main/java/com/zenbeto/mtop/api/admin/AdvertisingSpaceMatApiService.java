/*
 * Lists the advertising slots by delegating straight to findByBillboard. Nothing is read from the
 * request, so the call needs neither data fields nor a user id.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.AdvertisingSpaceManagementService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("advertisingSpaceMatApiService")
public class AdvertisingSpaceMatApiService implements ApiService {
    @Resource
    private AdvertisingSpaceManagementService advertisingSpaceManagementService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        return advertisingSpaceManagementService.findByBillboard();
    }
}
