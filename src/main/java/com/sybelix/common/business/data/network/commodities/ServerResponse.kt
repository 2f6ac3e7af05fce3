package com.sybelix.common.business.data.network.commodities

/** A reply's HTTP code with its data; a code in 200..299 counts as success unless told otherwise. */
data class ServerResponse<T>(val code: Int = 200, val data: T, val success: Boolean = code in 200..299) {
    fun isSuccess() = success
}
