/*
 * Resumes the wrapped UserListCollector by calling its mapAndEmit with null.
 */
package com.sybelix.listing.business.data.network

class UserListCollectorResume(
    private val _this_: UserListCollector,
) {

    suspend fun invokeSuspend(`$result`: Any?): Unit = _this_.mapAndEmit(null)
}
