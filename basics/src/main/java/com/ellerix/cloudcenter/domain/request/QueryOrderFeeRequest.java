package com.ellerix.cloudcenter.domain.request;

import lombok.Data;

@Data
public class QueryOrderFeeRequest {
    /**
     * Unix timestamp the fee is computed up to; null falls back to the order's exit time.
     */
    private Long exitTime;
}
