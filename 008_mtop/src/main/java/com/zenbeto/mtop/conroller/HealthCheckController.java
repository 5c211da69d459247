/*
 * Answers / and /status, for any HTTP method, with the literal body ok, without reading the
 * request or calling any service.
 */
package com.zenbeto.mtop.conroller;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 健康检查接口
 *
 */
@RestController
public class HealthCheckController {
    protected final Logger log = LoggerFactory.getLogger(getClass());

    @RequestMapping(value = { "/", "/status" })
    public String status(HttpServletRequest request) {
        return "ok";
    }
}
