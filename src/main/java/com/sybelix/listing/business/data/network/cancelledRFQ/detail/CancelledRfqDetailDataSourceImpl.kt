/*
 * Supplies the cancelled RFQ detail as a cold flow. On each collection it calls the service and
 * pipes its states through CancelledRfqDetailCollector, which emits SentData resources into this
 * same flow.
 */
package com.sybelix.listing.business.data.network.cancelledRFQ.detail

import app.mapper.EntityMapper
import app.rfq.SentData
import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.NetworkCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.Resource

class CancelledRfqDetailDataSourceImpl(
    val networkService: NetworkCallback,
    val mapper: EntityMapper
) : CancelledRFQDetailNetworkDataSource {

    override fun getCancelledRfqDetail(
        token: String,
        id: String,
        businessId: String
    ): Flow<Resource<SentData>> {
      // Nothing runs until the flow is collected, and networkService must be a
      // ListingRetrofitServiceImpl or the cast throws.
      return flow {
          (networkService as ListingRetrofitServiceImpl).getCancelledRfqDetail(token, id, businessId)
              .collect(CancelledRfqDetailCollector(this, this@CancelledRfqDetailDataSourceImpl))
      }
    }
}
