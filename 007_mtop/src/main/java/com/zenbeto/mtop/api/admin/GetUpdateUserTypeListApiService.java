/*
 * Pages through a list from SellerManageService.getUpdateUserTypeList and returns its result. It
 * sends only pageSize, pageNo and a derived row offset. Neither the auth token nor any filter is
 * read.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("getUpdateUserTypeListApiService")
public class GetUpdateUserTypeListApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(GetUpdateUserTypeListApiService.class);
    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request) {

       Map<String,Object> mp = new HashMap<>();

        Map<String,String> param = request.getDataStore();
        String pageSizeStr = param.get("pageSize");
        String pageNoStr = param.get("pageNo");
        // Neither value is checked for emptiness first, so a missing pageSize reaches
        // Integer.parseInt as null and throws NumberFormatException out of api.
        Integer pageSize = Integer.parseInt(pageSizeStr);
        Integer pageNo = Integer.parseInt(pageNoStr);
        // The offset counts rows to skip: with pageNo 3 and pageSize 20 it is (3 - 1) * 20 = 40,
        // and pageNo 1 gives 0.
        Integer offset = (pageNo - 1)*pageSize;
        mp.put("pageSize",pageSize);
        mp.put("pageNo",pageNo);
        mp.put("offset",offset);
        // Logging happens after parsing, so input that fails to parse is never logged here.
        logger.info("pageSizeStr={},pageNoStr={}",pageSizeStr,pageNoStr);

        return sellerManageService.getUpdateUserTypeList(mp);
    }


    /**
     * Parses a yyyy-MM-dd HH:mm:ss string. Any exception is logged and printed, and null is
     * returned, so callers must handle null. A new SimpleDateFormat per call avoids sharing one
     * across threads, since that class is not thread-safe.
     */
    private Date parse(String dateStr) {
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return fmt.parse(dateStr);
        } catch (Exception e) {
            logger.error(e.getMessage());
            e.printStackTrace();
            return null;
        }
    }
}
