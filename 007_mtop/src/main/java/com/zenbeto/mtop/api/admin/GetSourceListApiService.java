/*
 * Returns the result of SourceAdminService.getSourceList unchanged. That service takes no
 * arguments, and neither the request's auth token nor its data store is read, so every caller
 * triggers the same call regardless of identity or input.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SourceAdminService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("getSourceListApiService")
public class GetSourceListApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(GetSourceListApiService.class);
    @Resource
    private SourceAdminService sourceAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) {
        MtopResult mtop =  sourceAdminService.getSourceList();
        return mtop;
    }
}
