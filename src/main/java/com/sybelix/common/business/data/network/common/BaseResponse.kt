package com.sybelix.common.business.data.network.common

/** Server envelope: a status message ("success" when the call worked) and the data. */
data class BaseResponse<T>(val message: String?, val data: T)
