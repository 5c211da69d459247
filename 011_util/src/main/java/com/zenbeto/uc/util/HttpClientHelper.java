/*
 * Posts a map as a UTF-8 form body over HttpURLConnection and reads the whole reply back as one
 * UTF-8 string; nothing is kept or shared between calls.
 */
package com.zenbeto.uc.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.springframework.util.StreamUtils;

public class HttpClientHelper {

	/**
	 * 把 params 作为 x-www-form-urlencoded 表单（UTF-8）POST 到 url，返回应答正文。
	 * 连接失败或应答非 2xx 时抛 IOException。
	 */
	public static String sendPost(String url, Map params) throws IOException {
		// Pairs are joined in the map's iteration order, with '&' only between them, and a null
		// key or value becomes the text "null"; for example {a="1 2", b=null} gives a=1+2&b=null.
		StringBuilder body = new StringBuilder();
		for (Object o : params.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8"))
					.append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = conn.getInputStream()) {
			return StreamUtils.copyToString(in, StandardCharsets.UTF_8);
		}
	}
}
