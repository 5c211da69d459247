/*
 * Ignores the incoming request entirely. It does not read the auth token or the data store, and
 * returns whatever ReviewTaskService.initZpPage produces.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.ReviewTaskService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("initZpPageApiService")
public class InitZpPageApiService implements ApiService {

    @Resource
    private ReviewTaskService reviewTaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        return reviewTaskService.initZpPage();
    }
    
}
