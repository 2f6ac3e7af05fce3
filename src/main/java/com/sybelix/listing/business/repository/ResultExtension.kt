package com.sybelix.listing.business.repository

import state.ErrorState
import state.Resource

/**
 * One emission of a quote data source as the screens read it. Loading and success states pass
 * through as they are (a Resource has no slot for [successMessage]); an error whose exception
 * carries no message of its own gets [failureMessage], since the screens show
 * `exception.message!!`.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ResultExtension(result: Any?, successMessage: String, failureMessage: String): Resource<*> =
    when (result) {
        is ErrorState ->
            if (result.exception.message.isNullOrEmpty()) ErrorState(Exception(failureMessage, result.exception))
            else result
        else -> result as Resource<*>
    }
