/*
 * Handles one paging request by reading pageNo, pageSize and status from the request's data store.
 * When any of them is null or empty it returns the PARAM_IS_NULL message and code. Otherwise it
 * returns whatever buyerHomeService.selList gives for those three strings, unchanged.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.BuyerHomeService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("selListApiService")
public class SelListApiService  implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SelListApiService.class);

    @Resource
    private BuyerHomeService buyerHomeService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String,String> map = request.getDataStore();
        String pageNo = map.get("pageNo");
        String pageSize = map.get("pageSize");
        String status = map.get("status");
        logger.info("pageNo={},pageSize={},status={}",pageNo,pageSize,status);
        // All three values are passed on as strings, so this check only makes sure they are
        // present; any numeric or status format is left to selList.
        if (StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)
                ||StringUtils.isEmpty(status)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        return buyerHomeService.selList(pageNo,pageSize,status);
    }
}
