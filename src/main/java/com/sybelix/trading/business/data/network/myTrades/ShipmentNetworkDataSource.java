/*
 * Declares the shipment calls as flows. Four document and delivery operations take a token, a
 * request object and a business id and yield Resource<Object>. The private file upload yields
 * ViewState instead, and the log and invoice calls yield typed Resources.
 */
package com.sybelix.trading.business.data.network.myTrades;

import app.result.ViewState;
import app.result2.Resource;
import com.sybelix.trading.datasource.network.models.DeleteDocumentRequest;
import com.sybelix.trading.datasource.network.models.EWayBillUploadRequest;
import com.sybelix.trading.datasource.network.models.InvoiceUploadRequest;
import kotlinx.coroutines.flow.Flow;
import app.logs.domain.TransactionLogsDomain;
import okhttp3.MultipartBody;
import shipment.ShipmentConfirmDeliveryRequest;

/**
 * The shipment, document and upload calls the shipments repository makes.
 */
public interface ShipmentNetworkDataSource {
    Flow<Resource<Object>> confirmDelivery(String token, ShipmentConfirmDeliveryRequest request, String businessId);

    Flow<Resource<Object>> uploadInvoiceBill(String token, InvoiceUploadRequest request, String businessId);

    Flow<Resource<Object>> uploadEWayBill(String token, EWayBillUploadRequest request, String businessId);

    Flow<Resource<Object>> removeDocument(String token, DeleteDocumentRequest request, String businessId);

    /**
     * The only call here without a business id.
     */
    Flow<ViewState> uploadFilePrivate(String token, MultipartBody.Part file);

    /**
     * Takes both a business id and a trade id, and returns logs already in domain form.
     */
    Flow<Resource<TransactionLogsDomain>> getTransactionLogs(String token, String businessId, String tradeId);

    Flow<Resource<String>> downloadPlatformFeeInvoice(String token, String tradeId, String businessId);
}
