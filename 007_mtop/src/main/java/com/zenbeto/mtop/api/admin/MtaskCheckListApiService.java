/*
 * Handles the task review list query. It takes the caller's id and agent id from the auth token
 * and the filter and paging values from the request's data store, and checks that the four
 * required values are present. It then converts the dates, shop name and paging numbers to the
 * types the query needs and passes the assembled map to MtaskAdminService.queryTaskList, returning
 * that result unchanged. Apart from the injected service, no state is kept between calls.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MtaskAdminService;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 任务审核列表服务
 */
@Service("mtaskCheckListApiService")
public class MtaskCheckListApiService implements ApiService {

    private static final Logger logger = LoggerFactory
            .getLogger(MtaskCheckListApiService.class);

    /**
     * The injected admin service runs the actual list query; this class only validates and
     * reshapes the input.
     */
    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request)
            throws ParseException {
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        String userCode = param.get("userCode"); //客服编码
        String taskNo = param.get("taskNo"); //任务编号
        String beginDate = param.get("beginDate"); //起始时间 yyyy-MM-dd HH:mm:ss
        String endDate = param.get("endDate"); //截至时间 yyyy-MM-dd HH:mm:ss
        String platform = param.get("platform"); //来源维度 0-拼多多, 1-凤巢
        String shopName = param.get("shopName"); //店铺名称
        String pageSizeStr = param.get("pageSize"); //pageSize
        String pageNoStr = param.get("pageNo"); //pageNo
        String mainTaskType = param.get("mainTaskType"); //任务类型 01-提升搜索 02-提升点击 03-放大流量 04-活动促销
        // Only the identity pair and the two paging values are required. StringUtils.isEmpty
        // treats null and "" alike, so an absent key and a blank value are rejected the same way.
        if (StringUtils.isEmpty(userId)
                || StringUtils.isEmpty(agentId)
                || StringUtils.isEmpty(pageSizeStr)
                || StringUtils.isEmpty(pageNoStr)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},agentId={},userCode={},taskNo={},beginDate={},endDate={}," +
                "platform={},shopName={},mainTaskType={},pageSize={},pageNo={}",
                userId,agentId,userCode,taskNo,beginDate,endDate,platform,shopName,mainTaskType,pageSizeStr,pageNoStr);
        // Filters that are not converted, such as userCode, taskNo, platform and mainTaskType, go
        // into the map even when null.
        Map<String,Object> par = new HashMap<>();
        par.put("userId",userId);
        par.put("agentId",agentId);
        par.put("userCode",userCode);
        par.put("taskNo",taskNo);
        // Each date bound is parsed only when it is non-empty, so an open-ended range leaves its
        // key out of the map instead of storing null.
        if(StringUtils.isNotEmpty(beginDate)) {
            par.put("beginDate", DateHelper.parseDate(beginDate, "yyyy-MM-dd HH:mm:ss"));
        }
        if(StringUtils.isNotEmpty(endDate)) {
            par.put("endDate", DateHelper.parseDate(endDate, "yyyy-MM-dd HH:mm:ss"));
        }
        par.put("platform",platform);
        if(StringUtils.isNotEmpty(shopName)) {
            // Wrapping the name in % turns it into a contains pattern, so "abc" becomes "%abc%".
            // An empty name adds no key, so no shop filter applies.
            par.put("shopName", "%" + shopName + "%"); //模糊查询
        }
        // Integer.parseInt throws NumberFormatException on text such as "ten", and nothing here
        // catches it.
        par.put("pageSize",Integer.parseInt(pageSizeStr));
        par.put("pageNo",Integer.parseInt(pageNoStr));
        par.put("mainTaskType",mainTaskType);
        return mtaskAdminService.queryTaskList(par);
    }

}
