/*
 * Answers the sent-RFQ detail API through NetworkCallback. Each method returns a cold flow: when
 * it is collected, it starts the network call and passes each Resource through a collector that
 * turns it into the domain type. Nothing is sent until collection, and each new collection sends
 * the request again.
 */
package com.sybelix.listing.business.data.network.sentrfq.detail

import app.rfq2.SentRfqCancelledResponse
import com.sybelix.listing.datasource.network.NetworkCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.rfq.SentData
import state.Resource

class SentRfqDetailDataSourceImpl(
    val networkService: NetworkCallback,
    val cancelMapper: app.mapper.EntityMapper,
    val detailMapper: app.mapper.EntityMapper,
) : SentRfqDetailApi {

    override fun cancelSentRfq(
        token: String,
        rfqId: String,
        status: String,
    ): Flow<Resource<SentRfqCancelledResponse>> =
        flow {
            // Inside flow, plain this is the builder's FlowCollector, so the enclosing instance
            // needs the labelled this.
            val collector = SentRfqCancelCollector(this, this@SentRfqDetailDataSourceImpl)
            val flow = networkService.cancelSentRfq(token, rfqId, status)
            flow.collect(collector)
        }

    override fun getSentRfqDetail(
        token: String,
        id: String,
        businessId: String,
    ): Flow<Resource<SentData>> =
        flow {
            val collector = SentRfqDetailCollector(this, this@SentRfqDetailDataSourceImpl)
            val flow = networkService.getSentRfqDetail(token, id, businessId)
            flow.collect(collector)
        }
}
