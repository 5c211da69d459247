/*
 * Shields a buyer's tasks for a seller. It uses the admin id from the auth token and five values
 * from the data store, and requires all six to be non-empty. It then forwards them, still as
 * strings, to SellerManageService.shieldTask and returns that result. Nothing is logged on this
 * path.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 *
 * Description:屏蔽用户任务
 *
 */
@Service("shieldTaskApiService")
public class ShieldTaskApiService implements ApiService {

    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        MtopResult mtopResult;
        String userId = request.getUserAuthToken().getId();
        Map<String, String> par = request.getDataStore();
        String sellerId = par.get("sellerId");
        String buyerId = par.get("buyerId");
        String remark = par.get("remark");
        String mainTaskType = par.get("mainTaskType");
        String shieldTaskTime = par.get("shieldTaskTime");
        // Unlike the seller services above, remark is mandatory here. shieldTaskTime is checked
        // only for emptiness, not parsed or range-checked, so its format is decided by the
        // service.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(sellerId) || StringUtils.isEmpty(buyerId) ||
                StringUtils.isEmpty(remark) || StringUtils.isEmpty(mainTaskType) || StringUtils.isEmpty(shieldTaskTime)) {
            // This ExceptionMsgEnum is the com.zenbeto.cmn.msg one, not the
            // com.zenbeto.mtop.common.msg one imported by some sibling services.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // 保存
        mtopResult = sellerManageService.shieldTask(userId, sellerId, buyerId, remark, mainTaskType, shieldTaskTime);
        return mtopResult;
    }
}
