/*
 * Resumes the wrapped RfqFilterCollector by calling its mapAndEmit with null.
 */
package com.sybelix.listing.business.data.network

class RfqFilterCollectorResume(
    private val _this_: RfqFilterCollector,
) {

    suspend fun invokeSuspend(`$result`: Any?): Unit = _this_.mapAndEmit(null)
}
