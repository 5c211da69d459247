/*
 * Sends a verification code as a text message through an HTTP gateway. The gateway URL is looked
 * up on every call through SpringBeanUtils, so this works only once the Spring context has been
 * stored there.
 */
package com.zenbeto.phoenix.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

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
        // The validity stated in the message is only text; nothing here enforces it.
        String content = "您的验证码是" + code + "，5分钟内有效，请勿泄露。";
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("mobile", mobile);
        form.add("content", content);
        try {
            // A form map makes RestTemplate post application/x-www-form-urlencoded. The response
            // body is read as a String and ignored.
            new RestTemplate().postForObject(url, form, String.class);
            log.info(">>>sms sent, mobile={}", mobile);
        } catch (RestClientException e) {
            log.error(">>>sms send fail, mobile=" + mobile, e);
        }
    }
}
