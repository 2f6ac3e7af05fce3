package com.sybelix.common.business.data.network.razorpayPayment;

import com.sybelix.common.datasource.network.CommonRetrofitService;

import app.payment.model.CreateTransactionRequest;
import app.payment.model.GetOrderIdRequest;

import paymentmapper.PaymentDataMapper;

import responsemapper.PaymentResponseMapper;

import kotlinx.coroutines.flow.k2_2;

/**
 * Each method hands its arguments unchanged to a block object and wraps it in a new k2_2, so no
 * argument is checked here.
 */
public final class RazorPayGetOrderIdDataSourceImpl implements RazorPayGetOrderIdDataSource {
    public final CommonRetrofitService retrofitService;
    public final PaymentDataMapper dataMapper;
    public final PaymentResponseMapper orderMapper;
    public final PaymentResponseMapper transactionMapper;

    /**
     * The fifth parameter, responseMapper, is never stored, so nothing in this class can use it.
     */
    public RazorPayGetOrderIdDataSourceImpl(CommonRetrofitService retrofitService, PaymentDataMapper dataMapper,
            PaymentResponseMapper orderMapper, PaymentResponseMapper transactionMapper,
            PaymentDataMapper responseMapper) {
        this.retrofitService = retrofitService;
        this.dataMapper = dataMapper;
        this.orderMapper = orderMapper;
        this.transactionMapper = transactionMapper;
    }

    public final k2_2 getOrderId(String authToken, GetOrderIdRequest getOrderIdRequest) {
        RazorPayGetOrderIdDataSourceImpl$getOrderId$2 block = new RazorPayGetOrderIdDataSourceImpl$getOrderId$2(this,
                authToken, getOrderIdRequest, null);
        return new k2_2(block);
    }

    public final k2_2 getTransactionId(String authToken, CreateTransactionRequest createTransactionRequest) {
        RazorPayGetOrderIdDataSourceImpl$getTransactionId$2 block = new RazorPayGetOrderIdDataSourceImpl$getTransactionId$2(this,
                authToken, createTransactionRequest, null);
        return new k2_2(block);
    }

    /**
     * The block takes businessId first and this second, unlike the sibling methods, so keep this
     * argument order if the block changes.
     */
    public final k2_2 subscribeToWallet(String authToken, String businessId) {
        RazorPayGetOrderIdDataSourceImpl$subscribeToWallet$2 block = new RazorPayGetOrderIdDataSourceImpl$subscribeToWallet$2(businessId,
                this, authToken, null);
        return new k2_2(block);
    }
}
