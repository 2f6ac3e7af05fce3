/*
 * Loads the cart for a token as a cold flow: loading on, then the body as SuccessState or the
 * first server message as ErrorState, then loading off.
 */
package com.sybelix.listing.datasource.network

import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

fun ListingRetrofitServiceImpl.cartList(token:String)= flow {
    emit(LoadingState(true))
    try {
        val result=listingWebServices.cartList(token)
        if (result.isSuccessful) {
            // The !! makes a successful response with no body throw, which the catch below turns
            // into an ErrorState.
            emit(SuccessState(data = result.body()!!))
            emit(LoadingState(false))
        }else{
            val error = errorUtils.parseError(result)
            if (error.message.isNotEmpty()) {
                emit(ErrorState(CancellationException(error.message[0])))
            }else {
                emit(ErrorState(CancellationException("Something went wrong")))
            }
            emit(LoadingState(false))
        }

    }catch (e: Exception) {
        if (e.message.toString().length > 0) {
            emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(LoadingState(false))
    }

}
