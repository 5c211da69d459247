/*
 * Records an audit decision on one review task by forwarding id, auditStatus and remark from the
 * request data to ReviewTaskService.audit. Which fields are required depends on the status value.
 * Any status other than "1" or "2", including a missing one, skips validation entirely.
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

@Service("auditZpTaskApiService")
public class AuditZpTaskApiService implements ApiService{
	@Resource
	private ReviewTaskService reviewTaskService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		Map<String, String> par = request.getDataStore();
		String id = par.get("id");
		String auditStatus = par.get("auditStatus");
		String remark = par.get("remark");
		// For status "1" the check comes down to id being present; remark may be null or empty.
		if("1".equals(auditStatus)) {
			if(StringUtils.isEmpty(id)||StringUtils.isEmpty(auditStatus)) {
				return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
			}
		}
		// Status "2" also needs a non-empty remark, e.g. id="5", auditStatus="2", remark=""
		// returns PARAM_IS_NULL.
		if("2".equals(auditStatus)) {
			if(StringUtils.isEmpty(id)||StringUtils.isEmpty(auditStatus)||StringUtils.isEmpty(remark)) {
				return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
			}
		}
		
		// Reached with unchecked, possibly null values when auditStatus is neither "1" nor "2".
		return reviewTaskService.audit(id,auditStatus,remark);
	}
	

}
