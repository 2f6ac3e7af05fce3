package com.sybelix.common.business.data.network.common

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import app.upload.model.FileUploadPublicResponse
import com.sybelix.common.datasource.network.models.uploadPicture.FileUploadPublicNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts upload responses for the caller: loading and error states pass through unchanged, and a
 * success is reduced to a FileUploadPublicResponse that carries only the URL.
 */
class UploadFilePublicCollector(
    private val downstream: FlowCollector<ViewState>,
    private val dataSource: CommonNetworkDataSourceImpl
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        handleResult(value)
    }

    suspend fun handleResult(result: ViewState) =
        when (result) {
            is ResultError -> downstream.emit(ResultError(result.exception))
            is LoadingState -> downstream.emit(LoadingState(result.isLoading))
            is ResultSuccess -> {
                val uploadFilePublicResponse = result.data as FileUploadPublicNetworkResponse
                val uploadResult = FileUploadPublicResponse(uploadFilePublicResponse.data.url)
                downstream.emit(ResultSuccess(uploadResult))
            }
        }

}
