/*
 * Marks order-placing tasks as shipped, in bulk, through JlMtaskOprService.sendGoods. It requires
 * the token's user id and an ids string, then forwards both in a map and returns the service's
 * result unchanged.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskOprService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 拍单发货接口（批量发货）
 */
@Service(value = "sendGoodsApiService")
public class SendGoodsApiService implements ApiService {
	
	private static final Logger logger = LoggerFactory.getLogger(SendGoodsApiService.class);
	
	@Resource
	private JlMtaskOprService jlMtaskOprService;
	
	/**发货操作
	 * @param request {"dataStore":"{ids:xxxx，xxxxx}",
					   "auth":"{"id":"xxxxxxxx","token":"yyyyyyyy"}"}
	 */
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        // ids carries several ids in one string and is never split or checked here. Parsing the
        // list, duplicates and empty entries are all left to the service.
        String ids = param.get("ids");
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(ids)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},ids={}", userId, ids);
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("ids", ids);
        // userId goes along with the ids, so the service receives the caller's identity together
        // with the batch.
        return jlMtaskOprService.sendGoods(par);
	}

}
