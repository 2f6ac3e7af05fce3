package com.sybelix.common.business.repository

/** Outcome the repositories pass on: the call's result, or the failure that ended it. */
sealed class ResultWrapper {
    data class Successful<T>(val result: T) : ResultWrapper()
    data class Failure(val error: Any?) : ResultWrapper()
}
