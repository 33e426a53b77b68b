/*
 * Helpers for Sentinel block handling. defaultFallbackHandle logs a degrade or flow block with the
 * blocking rule's resource name and turns it into a failed ObjectResponse with code "429". Any
 * other throwable is rethrown unchanged, so callers still see real errors. handleException only
 * logs the block's class name.
 */
package com.ellerix.basics.sentinel;

import com.alibaba.csp.sentinel.slots.block.BlockException;
import com.alibaba.csp.sentinel.slots.block.degrade.DegradeException;
import com.alibaba.csp.sentinel.slots.block.degrade.DegradeRule;
import com.alibaba.csp.sentinel.slots.block.flow.FlowException;
import com.alibaba.csp.sentinel.slots.block.flow.FlowRule;
import com.ellerix.common.domain.response.ObjectResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExceptionUtils {
    private static final Logger log = LoggerFactory.getLogger(ExceptionUtils.class);

    /**
     * 处理降级和限流异常，其他异常重新抛出
     */
    public static ObjectResponse defaultFallbackHandle(Throwable throwable) throws Throwable {
        if (throwable instanceof DegradeException) {
            DegradeRule rule = ((DegradeException) throwable).getRule();
            // The exception is passed as the final argument after the placeholder value, so SLF4J
            // logs its stack trace as well.
            log.warn("[监控埋点]降级通知, 资源名称：{}", rule.getResource(), throwable);
        } else if (throwable instanceof FlowException) {
            FlowRule rule = ((FlowException) throwable).getRule();
            log.warn("[监控埋点]限流通知, 资源名称：{}", rule.getResource(), throwable);
        } else {
            // Rethrowing here is why the method declares Throwable; only the two block types reach
            // the return below.
            throw throwable;
        }
        return ObjectResponse.failed("429");
    }

    /**
     * 处理Sentinel BlockException异常
     */
    public static void handleException(BlockException ex) {
        log.info("Oops: {}", ex.getClass().getCanonicalName());
    }

}
