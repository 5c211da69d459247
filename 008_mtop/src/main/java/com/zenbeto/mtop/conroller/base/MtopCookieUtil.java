/*
 * Writes the "mat" and "lang" cookies onto the servlet response after an mtop call, using the
 * request's `CookieHelper`. The logout api deletes both cookies. Otherwise a new mat from the
 * response meta is preferred over the request's old valid mat, and the response meta lang is
 * preferred over the request lang. A separate entry point writes a given mat directly, building
 * the helper from the raw servlet request.
 */
package com.zenbeto.mtop.conroller.base;

import com.zenbeto.mtop.client.domain.MtopRequest;
import com.zenbeto.mtop.client.util.CookieHelper;
import com.zenbeto.mtop.response.MtopResponse;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MtopCookieUtil {

	private static final Logger log = LoggerFactory.getLogger(MtopCookieUtil.class);

	public static void setCookieSettingIfNeed(MtopRequest mtopRequest, MtopResponse mtopResponse,
			HttpServletResponse response) {

		CookieHelper cookieHelper = mtopRequest.getCookieHelper();
		int timeSeconds = getCookieExpireTime();
		// 1. 设置mat回写
		String updateMat = mtopResponse.getMeta().getMat();
		// 获取领域名
		String domain = "";
		// Logout skips all writes below, so neither cookie is refreshed.
		if (isLogoutApi(mtopRequest.getApi())) {
			// 设置到cookie
			cookieHelper.delCookie(response, "mat");
			cookieHelper.delCookie(response, "lang");
		} else {
			// The flag is always true, so a blank new mat always falls back to the old valid mat
			// when that is present.
			boolean isWriteCookieAlways = true;
			if (StringUtils.isNotBlank(updateMat)) {
				// 设置到cookie
				cookieHelper.setCookie(response, "mat", updateMat, timeSeconds, domain);
				log.info(">>>setcookie,updateMat,domain=" + domain + ",api=" + mtopRequest.getApi());
			} else if (isWriteCookieAlways) {
				String oldMat = mtopRequest.getOldValidMat();
				if (StringUtils.isNotBlank(oldMat)) {
					cookieHelper.setCookie(response, "mat", oldMat, timeSeconds, domain);
					log.info(">>>setcookie,oldMat,domain=" + domain + ",api=" + mtopRequest.getApi());
				}
			}
			// 2. 设置语言
			if (StringUtils.isNotBlank(mtopResponse.getMeta().getLang())) {
				// When both lang sources are blank, no lang cookie is written.
				cookieHelper.setCookie(response, "lang", mtopResponse.getMeta().getLang(),
						timeSeconds, domain);
				log.info(">>>setcookie[ updateLang={}, domain={}, api={} ]", mtopResponse.getMeta().getLang(), domain,
						mtopRequest.getApi());
			} else {
				if (StringUtils.isNotBlank(mtopRequest.getLang())) {
					cookieHelper.setCookie(response, "lang", mtopRequest.getLang(), timeSeconds,
							domain);
					log.info(">>>setcookie[ oldLang={}, domain={}, api={} ]", mtopRequest.getLang(), domain,
							mtopRequest.getApi());
				}
			}
		}

	}

	private static int getCookieExpireTime() {
		// Every cookie written by this class uses this same expiry value.
		int timeSeconds = 3600000;
		return timeSeconds;
	}

	/**
	 * 是否是登出接口
	 * 
	 * @param api
	 * @return true：是登出接口 false：不是登出接口
	 */
	private static boolean isLogoutApi(String api) {

		String logoutApiList = "mtop.user.logout";
		if (StringUtils.isNotBlank(api)) {
			// This is a substring test: "mtop.user.logout" matches, and so does a fragment such as
			// "user.log".
			if (logoutApiList.indexOf(api) != -1) {
				return true;
			}
		}

		return false;
	}

	public static void setCookieSetting4WechatScanLogin(HttpServletRequest request, HttpServletResponse response,
			String mat) {
		// Only "mat" is written here, and no lang cookie is set.
		CookieHelper cookieHelper = CookieHelper.of(request);
		int timeSeconds = getCookieExpireTime();
		// 返回domain
		String domain = "";

		cookieHelper.setCookie(response, "mat", mat, timeSeconds, domain);
	}

}
