package com.sybelix.trading.business.data.network.myTrades

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<DataState<Any>>.collectFilePrivateUpload(
    impl: ShipmentNetworkDataSourceImpl,
    token: String,
    file: okhttp3.h0_2
) {
    // Goes through retrofitService, not dataSource, with no businessId; tag 3.
    impl.retrofitService.uploadFilePrivate(
        token = token,
        file = file
    ).collect(ResponseCollector(this, impl, 3))
}
