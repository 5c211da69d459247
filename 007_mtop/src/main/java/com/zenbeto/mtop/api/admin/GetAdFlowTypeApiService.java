/*
 * Returns the cached "channel_type" dictionary list from SysCacheUtils as the result data. It uses
 * no parameters, no checks and nothing from the caller's token.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.base.util.SysCacheUtils;
import com.zenbeto.cmn.domain.SysDict;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("getAdFlowTypeApiService")
public class GetAdFlowTypeApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(GetAdFlowTypeApiService.class);

    @Override
    public MtopResult api(MtopInnerRequest request) {
        // Whatever list SysCacheUtils gives back is wrapped without filtering or sorting.
        List<SysDict> list = SysCacheUtils.getDictList("channel_type");
        return  MtopResult.of(list);
    }
}
