/*
 * Builds each shipment operation as a flow that delegates to its own top-level collect function.
 * Every public method passes the flow's collector, this instance, its own arguments and the flow's
 * continuation to that function. The request, upload or download therefore runs only while the
 * flow is collected, once per collection. The collect functions reach their dependencies through
 * the captured instance: the retrofit service, the upload and image mappers, two model mappers,
 * three separate OkHttpClient instances and the network handle. No field changes after
 * construction.
 */
package com.sybelix.trading.business.data.network.myTrades;

import com.sybelix.common.datasource.network.CommonRetrofitService;
import com.sybelix.trading.business.data.network.myTrades.ShipmentNetworkDataSource;
import com.sybelix.trading.datasource.network.NetworkMarker;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import mapper.FileUploadMapper;
import mapper.ImageUploadMapper;

import app.mapper4.ModelMapper;

import okhttp3.OkHttpClient;

import shipmentdeps.ShipmentDependency;

public final class ShipmentNetworkDataSourceImpl implements ShipmentNetworkDataSource {
    
    public final CommonRetrofitService retrofitService;
    
    public final ImageUploadMapper torneToDataSource;
    
    public final ModelMapper converter;
    
    public final FileUploadMapper uploadService;
    
    public final OkHttpClient httpClient;
    
    public final OkHttpClient uploadClient;
    
    public final OkHttpClient downloadClient;
    
    public final ModelMapper fileConverter;
    
    public final NetworkMarker dataSource;
    
    /**
     * Several parameters share a type: two ModelMapper (converter before fileConverter) and three
     * OkHttpClient (http, upload, download). A caller that swaps arguments of the same type still
     * compiles but wires the wrong object into each field. The parameter order also differs from
     * the order of the assignments below, so keep these two lists matched by name when adding a
     * dependency.
     */
    public ShipmentNetworkDataSourceImpl(CommonRetrofitService retrofitService, FileUploadMapper uploadService, ImageUploadMapper torneToDataSource, ModelMapper converter, ModelMapper fileConverter, OkHttpClient httpClient, OkHttpClient uploadClient, OkHttpClient downloadClient, NetworkMarker dataSource, ShipmentDependency dependency) {
        super();
        this.dataSource = dataSource;
        this.retrofitService = retrofitService;
        this.torneToDataSource = torneToDataSource;
        this.uploadService = uploadService;
        this.converter = converter;
        this.httpClient = httpClient;
        this.uploadClient = uploadClient;
        this.fileConverter = fileConverter;
        this.downloadClient = downloadClient;
    }
    
    /**
     * The second and third arguments are both plain strings passed as shipmentId and then tradeId;
     * swapping them at a call site would still compile.
     */
    @org.jetbrains.annotations.NotNull()
    public final Flow getTransactionLogs(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    java.lang.String shipmentId, @org.jetbrains.annotations.NotNull()
    java.lang.String tradeId) {
        // Each lambda casts the untyped collector to FlowCollector and passes the flow's
        // continuation straight on, so the collect function suspends within the collecting
        // coroutine.
        return FlowKt.flow((collector, continuation) -> CollectTransactionLogsKt.collectTransactionLogs((FlowCollector) collector, this, token, shipmentId, tradeId, continuation));
    }
    
    @org.jetbrains.annotations.NotNull()
    public final Flow confirmDelivery(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    shipment.ShipmentConfirmDeliveryRequest shipmentConfirmDeliveryRequest, @org.jetbrains.annotations.NotNull()
    java.lang.String tradeId) {
        return FlowKt.flow((collector, continuation) -> CollectShipmentConfirmDeliveryKt.collectShipmentConfirmDelivery((FlowCollector) collector, this, token, shipmentConfirmDeliveryRequest, tradeId, continuation));
    }
    
    /**
     * The multipart part goes on exactly as the caller built it. Unlike the document calls, no
     * trade or business id accompanies it.
     */
    @org.jetbrains.annotations.NotNull()
    public final Flow uploadFilePrivate(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    okhttp3.MultipartBody.Part file) {
        return FlowKt.flow((collector, continuation) -> CollectFilePrivateUploadKt.collectFilePrivateUpload((FlowCollector) collector, this, token, file, continuation));
    }
    
    /**
     * The invoice, e-way bill and remove-document methods all follow one shape: token, request
     * object, trade id. Each differs only in the collect function it delegates to.
     */
    @org.jetbrains.annotations.NotNull()
    public final Flow uploadInvoiceBill(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    com.sybelix.trading.datasource.network.models.InvoiceUploadRequest invoiceUploadRequest, @org.jetbrains.annotations.NotNull()
    java.lang.String tradeId) {
        return FlowKt.flow((collector, continuation) -> CollectInvoiceUploadKt.collectInvoiceUpload((FlowCollector) collector, this, token, invoiceUploadRequest, tradeId, continuation));
    }
    
    @org.jetbrains.annotations.NotNull()
    public final Flow uploadEWayBill(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    com.sybelix.trading.datasource.network.models.EWayBillUploadRequest eWayBillUploadRequest, @org.jetbrains.annotations.NotNull()
    java.lang.String tradeId) {
        return FlowKt.flow((collector, continuation) -> CollectEWayBillUploadKt.collectEWayBillUpload((FlowCollector) collector, this, token, eWayBillUploadRequest, tradeId, continuation));
    }
    
    @org.jetbrains.annotations.NotNull()
    public final Flow removeDocument(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    com.sybelix.trading.datasource.network.models.DeleteDocumentRequest documentRequest, @org.jetbrains.annotations.NotNull()
    java.lang.String tradeId) {
        return FlowKt.flow((collector, continuation) -> CollectRemoveDocumentKt.collectRemoveDocument((FlowCollector) collector, this, token, documentRequest, tradeId, continuation));
    }
    
    /**
     * Not declared by ShipmentNetworkDataSource, so callers need this concrete type to reach it.
     * It is also the only call here that takes an image request object.
     */
    @org.jetbrains.annotations.NotNull()
    public final Flow uploadImageFile(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest imageUploadRequest) {
        return FlowKt.flow((collector, continuation) -> CollectImageUploadKt.collectImageUpload((FlowCollector) collector, this, token, imageUploadRequest, continuation));
    }
    
    /**
     * Takes a key and a trade id, both strings, and passes them in that order to
     * collectPlatformFeeInvoice; a swapped pair would still compile.
     */
    @org.jetbrains.annotations.NotNull()
    public final Flow downloadPlatformFeeInvoice(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    java.lang.String key, @org.jetbrains.annotations.NotNull()
    java.lang.String tradeId) {
        return FlowKt.flow((collector, continuation) -> CollectPlatformFeeInvoiceKt.collectPlatformFeeInvoice((FlowCollector) collector, this, token, key, tradeId, continuation));
    }
}
