/*
 * Audits several review tasks in one call by passing the raw "ids" string from the request data to
 * ReviewTaskService.batchAudit. Unlike the single-task audit, no status or remark is sent and the
 * user token is never read; only a missing or empty ids value is rejected with PARAM_IS_NULL.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.ReviewTaskService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("batchAuditZpTaskApiService")
public class BatchAuditZpTaskApiService implements ApiService{
	@Resource
	private ReviewTaskService reviewTaskService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		Map<String, String> par = request.getDataStore();
		String ids = par.get("ids");
		if(StringUtils.isEmpty(ids)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// The ids string is forwarded without splitting or trimming.
		return reviewTaskService.batchAudit(ids);
	}

}
