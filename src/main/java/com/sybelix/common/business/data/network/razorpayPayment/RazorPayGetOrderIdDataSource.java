package com.sybelix.common.business.data.network.razorpayPayment;

/**
 * Declares no methods; the payment calls are reachable only through
 * RazorPayGetOrderIdDataSourceImpl.
 */
public interface RazorPayGetOrderIdDataSource {
}
