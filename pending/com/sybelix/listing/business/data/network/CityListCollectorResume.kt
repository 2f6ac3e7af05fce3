/*
 * Resumes the wrapped CityListCollector by calling its mapAndEmit with null.
 */
package com.sybelix.listing.business.data.network

class CityListCollectorResume(
    private val _this_: CityListCollector,
) {

    suspend fun invokeSuspend(`$result`: Any?): Unit = _this_.mapAndEmit(null)
}
