/*
 * Declares an empty class with no fields or methods.
 */
package com.ellerix.cloudcenter.domain.charge.dto;

public class OrderSumFeeDto {
}
