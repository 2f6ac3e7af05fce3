/*
 * Three payment calls, each returning a ViewState flow; only subscribeToWallet takes two bare
 * Strings, whose order the compiler cannot check.
 */
package com.sybelix.common.business.data.network.razorpayPayment;

import app.payment.model.CreateTransactionRequest;
import app.payment.model.getOrderIdRequest;
import app.result.ViewState;
import kotlinx.coroutines.flow.Flow;

/**
 * Payment calls, as RazorPayGetOrderIdDataSourceImpl implements them.
 */
public interface RazorPayGetOrderIdDataSource {
    Flow<ViewState> getOrderId(String accessToken, getOrderIdRequest request);

    Flow<ViewState> getTransactionId(String accessToken, CreateTransactionRequest request);

    Flow<ViewState> subscribeToWallet(String amount, String authToken);
}
