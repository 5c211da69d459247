/*
 * Validates an admin task-title query and hands it to MtaskAdminService.taskTitle as a map. The
 * required "near" value is copied as is. The optional begin and end day strings become Date bounds
 * through parse, padded to the first and last second of their day so that a range covers whole
 * days. An empty or absent date leaves its key out of the map rather than storing null.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MtaskAdminService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("taskTitleApiService")
public class TaskTitleApiService implements ApiService{
    private static final Logger logger = LoggerFactory
            .getLogger(TaskTitleApiService.class);

    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(final MtopInnerRequest request) throws ParseException {
        final Map<String, String> param = request.getDataStore();

        final String near = param.get("near");
        final String beginDateStr = param.get("beginDate");
        final String endDateStr = param.get("endDate");
        logger.info("near={},beginDateStr={},endDateStr={}", near, beginDateStr, endDateStr);
        // An empty or missing near ends the request with the PARAM_IS_NULL result before any date
        // is parsed.
        if (StringUtils.isEmpty(near)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
                    ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("near", near);
        if (StringUtils.isNotEmpty(beginDateStr)) {
            // Appending " 00:00:00" turns a yyyy-MM-dd day into the full pattern parse expects;
            // input in any other shape fails there.
            final Date beginDate = parse(beginDateStr + " 00:00:00");
            map.put("beginDate", beginDate);
        }
        if (StringUtils.isNotEmpty(endDateStr)) {
            // " 23:59:59" makes the end bound include the whole last day.
            final Date endDate = parse(endDateStr + " 23:59:59");
            map.put("endDate", endDate);
        }
        return mtaskAdminService.taskTitle(map);
    }

    /**
     * A new SimpleDateFormat is built on each call. Any parse error is printed and yields null,
     * and that null is then stored under the key instead of failing the request.
     */
    private Date parse(final String dateStr) {
        SimpleDateFormat fmt;
        try {
            fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return fmt.parse(dateStr);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
