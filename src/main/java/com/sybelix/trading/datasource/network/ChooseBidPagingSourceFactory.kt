/*
 * Supplies the Paging library with ChooseTorneToPagingSource instances for bid records, each bound
 * to one token, business, commodity, variant and measurement unit.
 */
package com.sybelix.trading.datasource.network

import androidx.paging.PagingSource
import com.sybelix.trading.datasource.network.models.chooseBid.ChooseBidRecord
import com.sybelix.trading.datasource.network.pagging.choose.ChooseTorneToPagingSource

internal class ChooseBidPagingSourceFactory(
    private val service: TradingRetrofitServiceImpl,
    private val authToken: String,
    private val businessId: String,
    private val commodityId: String,
    private val commodityVariantId: String,
    private val measurementUnit: String,
) : Function0<PagingSource<Int, ChooseBidRecord>> {
    /**
     * Each call builds a new source from the service's web services and error parser, since Paging
     * needs a fresh instance after every invalidation.
     */
    override fun invoke(): PagingSource<Int, ChooseBidRecord> =
        ChooseTorneToPagingSource(
            service.webServices,
            authToken,
            businessId,
           commodityId,
            commodityVariantId,
            measurementUnit,
            service.errorUtils
        )
}
