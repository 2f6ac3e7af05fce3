/*
 * Resumes the wrapped MarketplaceFilterCollector by calling its mapAndEmit with null.
 */
package com.sybelix.listing.business.data.network

class MarketplaceFilterCollectorResume(
    private val _this_: MarketplaceFilterCollector,
) {

    suspend fun invokeSuspend(`$result`: Any?): Unit = _this_.mapAndEmit(null)
}
