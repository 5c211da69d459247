/*
 * Serves a paged search of the seller public pool. It reads filter fields from the data store,
 * requires the paging values, and turns the optional date bounds and the paging values into typed
 * objects. Everything then goes to the seller manage service as one parameter map, with paging
 * stored as Integer rather than String.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.utils.DateHelper;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("publicNoPoolApiService")
public class PublicNoPoolApiService implements ApiService {

    @Resource
    private SellerManageService sellerManageService;

    @SuppressWarnings("rawtypes")
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        Map<String, String> par = request.getDataStore();
        String userCode = par.get("userCode");
        String mobile = par.get("mobile");
        String userName = par.get("userName");
        String qq = par.get("qq");
        String shopName = par.get("shopName");
        String beginDate = par.get("beginDate");
        String endDate = par.get("endDate");
        String near = par.get("near");
        String pageSizeStr = par.get("pageSize");
        String pageNoStr = par.get("pageNo");

        // Only pageSize and pageNo are required, and every other filter may be absent.
        if (StringUtils.isEmpty(pageSizeStr) || StringUtils.isEmpty(pageNoStr)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        Map<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("mobile", mobile);
        param.put("userName", userName);
        param.put("qq", qq);
        // The shop name is stored under the key shopInfo, so the service must read that key, not
        // shopName.
        param.put("shopInfo", shopName);
        // Each date bound is added only when it is supplied, so a missing or empty value leaves
        // the key out of the map instead of mapping it to null. Both bounds are parsed with the
        // pattern yyyy-MM-dd.
        if (StringUtils.isNotEmpty(beginDate)) {
            param.put("beginDate", DateHelper.getDateBegin(beginDate, "yyyy-MM-dd"));
        }
        if (StringUtils.isNotEmpty(endDate)) {
            param.put("endDate", DateHelper.getDateEnd(endDate, "yyyy-MM-dd"));
        }
        param.put("near", near);
        // Integer.parseInt throws NumberFormatException for non-numeric text such as "ten", so a
        // non-empty but invalid paging value leaves as an exception instead of a PARAM_IS_NULL
        // result.
        param.put("pageSize", Integer.parseInt(pageSizeStr));
        param.put("pageNo", Integer.parseInt(pageNoStr));

        return sellerManageService.publicNoPool(param);

    }
}
