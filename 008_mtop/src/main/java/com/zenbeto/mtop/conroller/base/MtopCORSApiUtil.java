/*
 * Adds CORS response headers for requests whose Origin header equals one of the configured
 * origins, echoing that origin and allowing credentials. Spring fills the static origin list
 * through the setter, so the static method can match only after the component has been created.
 */
package com.zenbeto.mtop.conroller.base;

import com.zenbeto.mtop.client.domain.MtopRequest;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class MtopCORSApiUtil {

	private static List<String> allowedOrigins;

	@Value("${mtop.cors.origins:}")
	public void setAllowedOrigins(String[] origins) {
		allowedOrigins = Arrays.asList(origins);
	}

	/**
	 * 请求的Origin在 mtop.cors.origins 中时设置跨域响应头: 回写Origin, 允许携带cookie
	 */
	public static void setCORSSettingIfNeed(MtopRequest mtopRequest, HttpServletRequest request,
			HttpServletResponse response) {
		String origin = request.getHeader("Origin");
		// The match uses List.contains, so it is exact and case-sensitive, including scheme and
		// port. A blank or absent Origin adds no headers.
		if (StringUtils.isNotBlank(origin) && allowedOrigins.contains(origin)) {
			response.setHeader("Access-Control-Allow-Origin", origin);
			response.setHeader("Access-Control-Allow-Credentials", "true");
		}
	}
}
