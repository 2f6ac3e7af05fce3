/*
 * Turns one network call into a cold flow of view states: loading on, then either the response
 * body or the response message as an error, then loading off. Each new collection makes a new
 * call.
 */
package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.addslider.AddNetworkDataSource
import state.ErrorState
import state.LoadingState
import state.SuccessState
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class AdsSliderRepository @Inject constructor(
    private val api: AddNetworkDataSource
) {
    fun getAddList(token: String) = flow {
        emit(LoadingState(true))
        try {
            val response  = api.getAddList(token)
            if (response.isSuccessful) {
                emit(SuccessState(response.body()))
            } else {
                emit(ErrorState(response.message()))
            }
        } catch (ex: Exception) {
            emit(ErrorState(ex.message))
        } finally {
            // The finally block also runs after an error or an exception, so loading is switched
            // off on every path.
            emit(LoadingState(false))
        }
    }
}
