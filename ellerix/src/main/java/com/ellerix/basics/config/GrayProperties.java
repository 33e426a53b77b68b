/*
 * Spring binds the ice.gray settings onto these two flags through the Lombok setters; both stay
 * false unless set.
 */
package com.ellerix.basics.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties("ice.gray")
public class GrayProperties {
    // 是否开启缓存
    protected boolean cacheEnable = false;
    // 当前环境是否是灰度环境
    protected boolean grayEnv = false;
}
