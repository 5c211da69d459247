/*
 * Boots the Spring Boot gateway, scanning every com.zenbeto package and loading the Dubbo consumer
 * beans defined in dubbo-consumer.xml.
 */
package com.zenbeto.mtop;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ImportResource;

/**
 * 网关启动类
 */
@SpringBootApplication(scanBasePackages = "com.zenbeto")
@ImportResource("classpath:dubbo-consumer.xml")
public class MtopApplication {

    public static void main(String[] args) {
        SpringApplication.run(MtopApplication.class, args);
    }
}
