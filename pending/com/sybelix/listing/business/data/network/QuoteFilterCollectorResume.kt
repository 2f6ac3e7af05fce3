/*
 * Resumes the wrapped QuoteFilterCollector by calling its mapAndEmit with null.
 */
package com.sybelix.listing.business.data.network

class QuoteFilterCollectorResume(
    private val _this_: QuoteFilterCollector,
) {

    suspend fun invokeSuspend(`$result`: Any?): Unit = _this_.mapAndEmit(null)
}
