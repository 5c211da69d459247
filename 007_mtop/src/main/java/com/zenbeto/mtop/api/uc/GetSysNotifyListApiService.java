/*
 * Fetches the system-notification list for the caller. It reads the agent id from the request's
 * auth token, puts it in a query map alongside a fixed messageType, and returns the result of
 * SysUserService.querySysNotityList unchanged.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserService;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("getSysNotifyListApiService")
public class GetSysNotifyListApiService implements ApiService {

	@Resource
	private SysUserService sysUserService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		String agentId = request.getUserAuthToken().getAgentId();
		Map<String, Object> map = new HashMap<String, Object>();
		// The message type is a constant string, so every call asks for the same type and only
		// agentId varies between callers.
		map.put("messageType", "1");
		map.put("agentId", agentId);
		MtopResult queryByUserId = sysUserService.querySysNotityList(map);
		return queryByUserId;

	}
}
