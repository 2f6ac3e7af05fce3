package com.sybelix.trading.business.data.network.myTrades

import com.sybelix.trading.datasource.network.models.EWayBillUploadRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Uploads an e-way bill for a business and emits the result into this collector.
 */
suspend fun FlowCollector<DataState<Any>>.collectEWayBillUpload(
    impl: ShipmentNetworkDataSourceImpl,
    token: String,
    uploadRequest: EWayBillUploadRequest,
    businessId: String
) {
    // Tag 2 identifies this call's response to ResponseCollector.
    impl.dataSource.uploadEWayBill(
        token = token,
        eWayBillUploadRequest = uploadRequest,
        businessId = businessId
    ).collect(ResponseCollector(this, impl, 2))
}
