/*
 * Turns an HttpServletRequest into an MtopRequest. Each query parameter is normalised by format.
 * When the mat or lang parameter is blank, the cookie of the same name is used instead. The client
 * IP and a default language are filled in afterwards. The CookieHelper built at the start serves
 * both cookie lookups and is then stored on the result for later use.
 */
package com.zenbeto.mtop.request;

import com.zenbeto.mtop.client.domain.MtopRequest;
import com.zenbeto.mtop.client.util.CookieHelper;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * mtop请求静态工具
 *
 */
public class MtopReqHelper {

	private static final Logger log = LoggerFactory.getLogger(MtopReqHelper.class);

	public static MtopRequest convert2MtopRequest(HttpServletRequest req) {
		CookieHelper cookieHelper = CookieHelper.of(req);
		String api = format(req.getParameter("api"));
		String v = format(req.getParameter("v"));
		String ttid = format(req.getParameter("ttid"));
		String did = format(req.getParameter("did"));
		String ts = format(req.getParameter("ts"));
		String lng = format(req.getParameter("lng"));
		String lat = format(req.getParameter("lat"));
		String sign = format(req.getParameter("sign"));
		String data = format(req.getParameter("data"));
		String authToken = format(req.getParameter("mat"));
		String lang = format(req.getParameter("lang"));

		// After format, a missing parameter is the empty string, so isBlank catches it; a missing
		// cookie is normalised to the empty string as well.
		if (StringUtils.isBlank(authToken)) {
			// 若参数没有带auth_token，则尝试从cookie取
			authToken = StringUtils.trim(StringUtils.defaultIfBlank(cookieHelper.getCookieValueByName("mat"), ""));
			log.info(">>>mat(in cookie),api=" + api + ",ttid=" + ttid);
		} else {
			log.info(">>>mat(in param),api=" + api + ",ttid=" + ttid);
		}

		if (StringUtils.isBlank(lang)) {
			lang = StringUtils.trim(StringUtils.defaultIfBlank(cookieHelper.getCookieValueByName("lang"), ""));
			log.info(">>>lang(in cookie)=" + lang + ",api=" + api + ",ttid=" + ttid);
		} else {
			log.info(">>>lang(in param)=" + lang + ",api=" + api + ",ttid=" + ttid);
		}

		// The HTTP method goes first, and the mat value fills the auth-token slot.
		MtopRequest mtopRequest = MtopRequest.of(req.getMethod(), api, v, ttid, authToken, did, ts, lng, lat, sign, data);
		mtopRequest.setIp(getIp(req));
		mtopRequest.setCookieHelper(cookieHelper);
		// A lang still blank after the cookie fallback becomes Locale.SIMPLIFIED_CHINESE, whose
		// toString is "zh_CN".
		mtopRequest.setLang(getLand(lang));
		return mtopRequest;
	}

	private static String getLand(String lang) {
		if (StringUtils.isNotBlank(lang)) {
			return lang;
		} else  {
			Locale locale = Locale.SIMPLIFIED_CHINESE;
			return locale.toString();
		}
	}

	private static String getIp(HttpServletRequest req) {
		// X-Real-IP wins when non-blank; otherwise the X-Forwarded-For header is returned
		// untrimmed, or null when neither header is present.
		String ip = req.getHeader("X-Real-IP");
		if(StringUtils.isNotBlank(ip)) {
			return ip;
		}
		return req.getHeader("X-Forwarded-For");
	}

	/**
	 * Never returns null: null or whitespace-only input becomes "", anything else is trimmed, for
	 * example "  abc " gives "abc".
	 */
	public static final String format(String str) {
		return StringUtils.trim(StringUtils.defaultIfBlank(str, ""));
	}
}
