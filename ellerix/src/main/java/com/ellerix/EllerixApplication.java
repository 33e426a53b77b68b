/*
 * Boots the Spring application and registers two MyBatis pagination interceptors: MyBatis-Plus's
 * with a MariaDB dialect and PageHelper's with the mysql dialect. Queries can therefore page
 * through either library.
 */
package com.ellerix;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.github.pagehelper.PageInterceptor;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

import java.util.Properties;

/**
 * Starts the service: scans every com.ellerix package and registers every mapper interface under a dao package.
 */
@SpringBootApplication
@MapperScan("com.ellerix.**.dao")
public class EllerixApplication {

    /**
     * The declared InterruptedException comes from the join below. It waits on the main thread
     * itself, so it returns only if that thread is interrupted.
     */
    public static void main(String[] args) throws InterruptedException {
        SpringApplication.run(EllerixApplication.class, args);
        // no web server: keep the service up until it is stopped
        Thread.currentThread().join();
    }

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // The dialect decides the LIMIT syntax that MyBatis-Plus appends to paged queries.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }

    @Bean
    public PageInterceptor pageInterceptor() {
        PageInterceptor interceptor = new PageInterceptor();
        Properties properties = new Properties();
        // PageHelper builds its paging SQL for this dialect, independently of the MyBatis-Plus
        // setting above.
        properties.setProperty("helperDialect", "mysql");
        interceptor.setProperties(properties);
        return interceptor;
    }
}
