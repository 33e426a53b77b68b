/*
 * Checks the Sentinel fallback helper. A degrade or flow block becomes an ObjectResponse with code
 * 429, which isSuccess reports as failed. Any other throwable is rethrown.
 */
package com.ellerix.basics.sentinel;

import com.alibaba.csp.sentinel.slots.block.authority.AuthorityException;
import com.alibaba.csp.sentinel.slots.block.degrade.DegradeException;
import com.alibaba.csp.sentinel.slots.block.degrade.DegradeRule;
import com.alibaba.csp.sentinel.slots.block.flow.FlowException;
import com.alibaba.csp.sentinel.slots.block.flow.FlowRule;
import com.ellerix.common.domain.response.ObjectResponse;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ExceptionUtilsTest {

    @Test
    void degradeAndFlowBlocksAnswer429() throws Throwable {
        ObjectResponse degraded = ExceptionUtils.defaultFallbackHandle(new DegradeException("r", new DegradeRule("res")));
        ObjectResponse limited = ExceptionUtils.defaultFallbackHandle(new FlowException("r", new FlowRule("res")));
        assertEquals("429", degraded.getCode());
        assertEquals("429", limited.getCode());
        assertFalse(ObjectResponse.isSuccess(limited));
    }

    @Test
    void otherThrowablesAreRethrown() {
        IllegalStateException failure = new IllegalStateException("boom");
        // assertSame shows that the very same instance is rethrown, not a wrapper.
        assertSame(failure, assertThrows(IllegalStateException.class, () -> ExceptionUtils.defaultFallbackHandle(failure)));
        // An authority block is also rethrown rather than turned into a 429 response.
        assertThrows(AuthorityException.class, () -> ExceptionUtils.defaultFallbackHandle(new AuthorityException("r")));
    }
}
