/*
 * Fetches all users as a cold flow of UiState and emits no opening loading state. Success emits
 * the body and then clears loading. A failed status or any exception clears loading first and then
 * emits a generic Error.
 */
package com.sybelix.qc.datasource.network

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun QcRetrofitServiceImpl.getAllUsersFlow(): Flow<UiState> = flow {
        try {
            val response = qcWebServices.getAllUsers3()
            if (response.raw().isSuccessful) {
                "Get all users !!!".logv()
                val data = response.body()
                emit(Success(data!!))
                emit(LoadingState(false))
            } else {
                "Get all users not working!!!".logv()
                emit(LoadingState(false))
                emit(Error(CancellationException("unknown" )))
            }
        } catch (e: Exception) {
            // The exception is only logged, and its message does not reach the emitted Error.
            e.toString().logv()
            emit(LoadingState(false))
            emit(Error(CancellationException("unknown")))
        }
    }
