/*
 * Returns one page of the task list used for the shared-photo view. Required fields, optional
 * check flags, logging and int parsing of pageSize and pageNo match BuyerTaskListApiService. The
 * assembled map goes to JlMtaskOrderVOService.queryTaskListShow, and its result is returned as is.
 * Keeping the same key names across these three list endpoints lets the service methods read the
 * same map shape.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskOrderVOService;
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
 * 任务列表晒图查看
 */
@Service("buyerTaskListShowApiService")
public class BuyerTaskListShowApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerTaskListShowApiService.class);
    @Resource
    private JlMtaskOrderVOService jlMtaskOrderVOService;
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        // 客户编码
        String userId = request.getUserAuthToken().getId();
        // 请求数据
        Map<String, String> param= request.getDataStore();
        // 平台
        String platform = param.get("platform");
        // 任务类型
        String mainTaskType = param.get("mainTaskType");
        // 绑定ID
        String bindId = param.get("bindId");
        // 查看自会
        String checkZH = param.get("checkZH");
        // 查看押金
        String checkYJ = param.get("checkYJ");
        // 查看报酬
        String checkBJ = param.get("checkBJ");
        
        // 分页大小
        String pageSize = param.get("pageSize");
        // 第几页
        String pageNo = param.get("pageNo");
        
        // 注意非空字段
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(platform) || StringUtils.isEmpty(mainTaskType)
            || StringUtils.isEmpty(bindId) || StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(pageNo)) {
            // Rejection happens before the log line and before parsing. A null or "" in any of the
            // six required values therefore yields PARAM_IS_NULL, never a parse exception.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // 请求参数日志
        logger.info("userId={},platform={},mainTaskType={},bindId={},pageSize={},pageNo={}",new Object[] {userId,platform,mainTaskType,bindId,pageSize,pageNo});
        // 封装参数
        Map<String, Object> par = new HashMap<String, Object>();
        par.put("userId", userId);
        par.put("platform", platform);
        par.put("mainTaskType", mainTaskType);
        par.put("bindId", bindId);
        // The optional flags keep their raw string values, so null appears in the map whenever the
        // request omits one.
        par.put("checkZH", checkZH);
        par.put("checkYJ", checkYJ);
        par.put("checkBJ", checkBJ);
        // Integer.parseInt converts "15" to 15. Text like "x" or "99999999999" raises
        // NumberFormatException, which propagates to the caller of api uncaught.
        par.put("pageSize", Integer.parseInt(pageSize));
        par.put("pageNo", Integer.parseInt(pageNo));
        // 调用中台服务
        return jlMtaskOrderVOService.queryTaskListShow(par);
    }

}
