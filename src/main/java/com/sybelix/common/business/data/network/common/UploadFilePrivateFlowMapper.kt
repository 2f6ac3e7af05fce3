/*
 * Sits between a source flow of ViewState values and the upstream collector, making at most one
 * emission there per value received. Error and loading states are rebuilt unchanged, only success
 * values are reshaped, and values of any other type are dropped.
 */
package com.sybelix.common.business.data.network.common

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.uploadPicture.FileUploadPrivateNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import app.upload.model.FileUploadPrivateResponse

/**
 * Converts a private file upload response into a FileUploadPrivateResponse holding the uploaded file's url
 * and key.
 */
class UploadFilePrivateFlowMapper constructor(
    private val upstream: FlowCollector<ViewState>,
    private val dataSource: CommonNetworkDataSourceImpl,
) : FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        mapUploadFilePrivate(value)
    }

    private suspend fun mapUploadFilePrivate(value: ViewState) {
        when (value) {
            is ResultError -> {
                upstream.emit(ResultError(value.exception))
            }

            is LoadingState -> {
                upstream.emit(LoadingState(value.isLoading))
            }

            is ResultSuccess -> {
                // The payload must be a FileUploadPrivateNetworkResponse; otherwise this cast
                // throws ClassCastException out of emit and nothing reaches upstream.
                val networkResponse = value.data as FileUploadPrivateNetworkResponse
                // url and key are copied from the nested data object as they are, with no
                // defaulting.
                val response = FileUploadPrivateResponse(
                    url = networkResponse.data.url,
                    key = networkResponse.data.key
                )
                upstream.emit(ResultSuccess(response))
            }
        }
    }
}
