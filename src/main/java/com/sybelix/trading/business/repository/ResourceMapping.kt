package com.sybelix.trading.business.repository

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

/**
 * Maps the payload of a Success with [transform]; Error and LoadingState pass through as they are.
 * The receiver is a value the data source emitted, so it must be a Resource. The payload reaches [transform] as
 * it came: the callers' type arguments name what their readers cast it to, which need not be its own type.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> T.mapSuccess(transform: (Any?) -> Any?): Resource<R> = when (val result = this as Resource<*>) {
    is Success -> Success(transform(result.data) as R)
    is Error -> result
    is LoadingState -> result
}
