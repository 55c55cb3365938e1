package com.lorrevo.allinpaas;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Starts the platform console: the service-model, data-model, code-generator and
 * application-system parts as one program.
 */
@SpringBootApplication(scanBasePackages = "com.lorrevo")
@MapperScan({"com.lorrevo.allinpaas.console.dmcenter.service.dao",
        "com.lorrevo.allinpaas.portal.core.dao",
        "com.lorrevo.allinpaas.console.facenter.service.dao"})
public class AllinpaasApplication {

    public static void main(String[] args) {
        SpringApplication.run(AllinpaasApplication.class, args);
    }
}
