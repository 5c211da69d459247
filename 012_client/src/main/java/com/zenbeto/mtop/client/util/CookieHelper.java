/*
 * Takes a request's cookies once, at creation, for lookups by name, and writes cookies to a
 * response with path "/" so that setting and deleting address the same cookie.
 */
package com.zenbeto.mtop.client.util;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * 读写请求的cookie
 */
public class CookieHelper {

    private final Cookie[] cookies;

    private CookieHelper(Cookie[] cookies) {
        this.cookies = cookies;
    }

    public static CookieHelper of(HttpServletRequest request) {
        return new CookieHelper(request.getCookies());
    }

    public String getCookieValueByName(String name) {
        // getCookies gives null when the request has no cookies, so that case returns null just as
        // an unknown name does; with duplicate names the first match wins.
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                if (cookie.getName().equals(name)) {
                    return cookie.getValue();
                }
            }
        }
        return null;
    }

    public void setCookie(HttpServletResponse response, String name, String value, int maxAge, String domain) {
        Cookie cookie = new Cookie(name, value);
        cookie.setPath("/");
        cookie.setMaxAge(maxAge);
        if (StringUtils.isNotBlank(domain)) {
            cookie.setDomain(domain);
        }
        response.addCookie(cookie);
    }

    public void delCookie(HttpServletResponse response, String name) {
        // A max age of 0 tells the browser to drop the cookie.
        setCookie(response, name, "", 0, null);
    }
}
