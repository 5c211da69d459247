package com.zenbeto.phoenix.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;

/**
 * 短信发送: 以表单 (mobile, content) POST 到设置 outside.sms 所指的短信网关
 */
public class SmsUtil {

    private static final Logger log = LoggerFactory.getLogger(SmsUtil.class);

    /**
     * 把验证码发到手机, 失败只记日志
     */
    public static void getSms(String mobile, String code) {
        String url = SpringBeanUtils.getBean("environment", Environment.class).getProperty("outside.sms");
        String content = "您的验证码是" + code + "，5分钟内有效，请勿泄露。";
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(("mobile=" + URLEncoder.encode(mobile, "UTF-8")
                        + "&content=" + URLEncoder.encode(content, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            log.info(">>>sms mobile={}, status={}", mobile, status);
            conn.disconnect();
        } catch (IOException e) {
            log.error(">>>sms send fail, mobile=" + mobile, e);
        }
    }
}
