/*
 * Returns the province list from SysUserCardService.getProvinceList. Nothing in the request,
 * neither token nor parameters, is read, so at this layer the answer does not depend on the
 * caller.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserCardService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *         查询省份信息API
 */
@Service("provinceApiService")
public class ProvinceApiService implements ApiService {
	@Resource
	private SysUserCardService sysUserCardService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		MtopResult mtopResult = sysUserCardService.getProvinceList();
		return mtopResult;
	}

}
