/*
 * Wraps the outcome of a call as data on success, the exception on failure, or a loading flag.
 */
package com.project.agrireach.business.domain.state

sealed class DataState<out R> {
    data class Success<out T>(val data: T) : DataState<T>()
    data class Error<out E>(val exception: Exception) : DataState<E>()

    data class Loading<out B>(val loading: Boolean) : DataState<B>()
}
