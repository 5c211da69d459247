// Stand-in for the gateway's outside services (SMS gateway, object storage, credential service, Taobao open platform,
// group-goods gateway) over plain HTTP, speaking what the gateway's clients send (see README); not the real services.
package com.zenbeto.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.springframework.util.StreamUtils;

/**
 * Stand-in for the SMS gateway, object storage, credential service, Taobao open platform and group-goods gateway.
 * On 127.0.0.1: /sms (keeps and prints each message), /cos/&lt;key&gt; (PUT stores, GET serves), /sts (fresh random
 * temporary credentials), /taobao (tao passwords and goods images), /groupGoods (a page of goods).
 */
final class OutsideServices {

	/** Credential validity, seconds. */
	private static final int STS_VALIDITY = 1800;

	private static final SecureRandom RANDOM = new SecureRandom();

	private static final Map<String, String> LAST_SMS = new ConcurrentHashMap<>();

	private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();

	private static String base;

	private OutsideServices() {
	}

	static void start(int port) throws IOException {
		base = "http://127.0.0.1:" + port;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/sms", handler(OutsideServices::sms));
		server.createContext("/cos/", handler(OutsideServices::cos));
		server.createContext("/sts", handler(e -> json(e, sts())));
		server.createContext("/taobao", handler(e -> json(e, taobao(form(e)))));
		server.createContext("/groupGoods", handler(e -> json(e, groupGoods(form(e)))));
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		System.out.println("[stubs] http outside services on " + base + " (/sms /cos /sts /taobao /groupGoods)");
	}

	static String lastSms(String mobile) {
		return LAST_SMS.get(mobile);
	}

	private static HttpHandler handler(HttpHandler handler) {
		return exchange -> {
			System.out.println("[stubs] http " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
			try {
				handler.handle(exchange);
			} finally {
				exchange.close();
			}
		};
	}

	private static void sms(HttpExchange exchange) throws IOException {
		Map<String, String> form = form(exchange);
		// Only the latest message per mobile is kept and nothing is delivered; any form gets an
		// empty 200.
		LAST_SMS.put(form.get("mobile"), form.get("content"));
		System.out.println("[stubs] sms to " + form.get("mobile") + ": " + form.get("content"));
		send(exchange, 200, new byte[0], "text/plain");
	}

	private static void cos(HttpExchange exchange) throws IOException {
		String key = exchange.getRequestURI().getPath().substring("/cos/".length());
		if ("PUT".equals(exchange.getRequestMethod())) {
			// Any PUT is stored in memory with no check of a request signature, which the object
			// storage service needs for a private bucket.
			OBJECTS.put(key, StreamUtils.copyToByteArray(exchange.getRequestBody()));
			send(exchange, 200, new byte[0], "text/plain");
		} else {
			byte[] body = OBJECTS.get(key);
			// A missing key gives 404 with an empty body, not the service's XML error; the type
			// comes from the key's ending, not the upload.
			send(exchange, body == null ? 404 : 200, body == null ? new byte[0] : body,
					key.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
		}
	}

	private static Map<String, Object> sts() {
		// New random credentials for every request, whose content is ignored: no asked-for
		// duration or policy applies and no caller signature is checked, unlike the credential
		// service.
		Map<String, Object> credentials = new HashMap<>();
		credentials.put("tmpSecretId", random(18));
		credentials.put("tmpSecretKey", random(16));
		credentials.put("sessionToken", random(32));
		credentials.put("expiredTime", System.currentTimeMillis() / 1000 + STS_VALIDITY);
		return credentials;
	}

	private static Map<String, Object> taobao(Map<String, String> form) {
		String method = String.valueOf(form.get("method"));
		Map<String, Object> answer = new HashMap<>();
		// No app key or sign is read, though the Taobao open platform rejects unsigned calls; only
		// these two methods get an answer.
		if (method.equals("taobao.tbk.tpwd.create") && form.get("url") != null) {
			// the tao password is made from the link: 11 base-62 characters of its MD5
			answer.put("data", new JSONObject().fluentPut("model", "￥" + base62(md5(form.get("url")), 11) + "￥"));
		} else if (method.equals("taobao.tbk.item.info.get") && form.get("num_iids") != null) {
			List<Object> items = new ArrayList<>();
			for (String id : form.get("num_iids").split(",")) {
				if (id.trim().matches("\\d+")) {
					List<String> images = new ArrayList<>();
					for (int i = 1; i <= 3; i++) {
						images.add(base + "/taobao/img/" + id.trim() + "_" + i + ".jpg");
					}
					items.add(new JSONObject().fluentPut("num_iid", id.trim())
							.fluentPut("small_images", new JSONObject().fluentPut("string", images)));
				}
			}
			answer.put("results", new JSONObject().fluentPut("n_tbk_item", items));
		} else {
			return new JSONObject().fluentPut("error_response",
					new JSONObject().fluentPut("code", "41").fluentPut("msg", "Invalid arguments for method " + method));
		}
		return new JSONObject().fluentPut(method.substring("taobao.".length()).replace('.', '_') + "_response", answer);
	}

	private static Map<String, Object> groupGoods(Map<String, String> form) {
		JSONObject data = JSON.parseObject(form.get("data"));
		int pageNo = number(data.get("pageNo"), 1);
		int pageSize = number(data.get("pageSize"), 10);
		List<Object> list = new ArrayList<>();
		for (int i = 1; i <= pageSize; i++) {
			long n = (long) (pageNo - 1) * pageSize + i;
			list.add(new JSONObject(true).fluentPut("goodsId", n).fluentPut("goodsName", "goods " + n)
					.fluentPut("pudt", data.get("pudt")).fluentPut("subPudt", data.get("subPudt")));
		}
		JSONObject page = new JSONObject(true).fluentPut("pageNo", pageNo).fluentPut("pageSize", pageSize).fluentPut("list", list);
		return new JSONObject().fluentPut("result", new JSONObject().fluentPut("data", page));
	}

	/** A posted number, or def when absent or not a number. */
	private static int number(Object value, int def) {
		try {
			return Integer.parseInt(String.valueOf(value).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		String body = StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8);
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : (body + "&" + (query == null ? "" : query)).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static void json(HttpExchange exchange, Object answer) throws IOException {
		send(exchange, 200, JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
	}

	private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String random(int bytes) {
		byte[] b = new byte[bytes];
		RANDOM.nextBytes(b);
		return base62(b, bytes * 4 / 3);
	}

	private static byte[] md5(String text) {
		try {
			return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String base62(byte[] bytes, int length) {
		String digits = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		StringBuilder text = new StringBuilder();
		BigInteger n = new BigInteger(1, bytes);
		BigInteger radix = BigInteger.valueOf(62);
		while (text.length() < length) {
			BigInteger[] qr = n.divideAndRemainder(radix);
			text.append(digits.charAt(qr[1].intValue()));
			n = qr[0];
		}
		return text.toString();
	}
}
