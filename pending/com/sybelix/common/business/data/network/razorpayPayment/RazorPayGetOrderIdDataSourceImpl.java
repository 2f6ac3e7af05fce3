/*
 * Wraps the order, transaction and wallet subscription calls as cold flows. Each method builds a
 * block object holding this and its arguments and returns FlowKt.flow over it, so nothing runs
 * until collection and every collection repeats the block. The stored service and mappers are
 * shared read-only state, reachable through the this each block receives.
 */
package com.sybelix.common.business.data.network.razorpayPayment;

import com.sybelix.common.datasource.network.CommonRetrofitService;

import app.payment.model.CreateTransactionRequest;
import app.payment.model.GetOrderIdRequest;

import paymentmapper.PaymentDataMapper;

import responsemapper.PaymentResponseMapper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Each method hands its arguments unchanged to a block object and wraps it in a new Flow, so no
 * argument is checked here.
 */
public final class RazorPayGetOrderIdDataSourceImpl implements RazorPayGetOrderIdDataSource {
    public final CommonRetrofitService retrofitService;
    public final PaymentDataMapper dataMapper;
    public final PaymentResponseMapper orderMapper;
    public final PaymentResponseMapper transactionMapper;

    /**
     * References are stored as given, with no null checks; orderMapper and transactionMapper have
     * the same type, so passing them in swapped order still compiles.
     */
    public RazorPayGetOrderIdDataSourceImpl(CommonRetrofitService retrofitService, PaymentDataMapper dataMapper,
            PaymentResponseMapper orderMapper, PaymentResponseMapper transactionMapper,
            PaymentDataMapper responseMapper) {
        this.retrofitService = retrofitService;
        this.dataMapper = dataMapper;
        this.orderMapper = orderMapper;
        this.transactionMapper = transactionMapper;
    }

    public final Flow getOrderId(String authToken, GetOrderIdRequest getOrderIdRequest) {
        RazorPayGetOrderIdDataSourceImpl$getOrderId$2 block = new RazorPayGetOrderIdDataSourceImpl$getOrderId$2(this,
                authToken, getOrderIdRequest, null);
        return FlowKt.flow(block);
    }

    public final Flow getTransactionId(String authToken, CreateTransactionRequest createTransactionRequest) {
        RazorPayGetOrderIdDataSourceImpl$getTransactionId$2 block = new RazorPayGetOrderIdDataSourceImpl$getTransactionId$2(this,
                authToken, createTransactionRequest, null);
        return FlowKt.flow(block);
    }

    /**
     * Arguments reach the block in the order businessId, this, authToken, unlike the other two
     * methods. Both Strings would compile in either slot, so a swap would go unnoticed at build
     * time.
     */
    public final Flow subscribeToWallet(String authToken, String businessId) {
        RazorPayGetOrderIdDataSourceImpl$subscribeToWallet$2 block = new RazorPayGetOrderIdDataSourceImpl$subscribeToWallet$2(businessId,
                this, authToken, null);
        return FlowKt.flow(block);
    }
}
