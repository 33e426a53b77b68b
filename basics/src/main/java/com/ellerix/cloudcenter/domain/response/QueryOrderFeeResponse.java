/*
 * Type with no fields or methods; its instances carry no data.
 */
package com.ellerix.cloudcenter.domain.response;

public class QueryOrderFeeResponse {
}
