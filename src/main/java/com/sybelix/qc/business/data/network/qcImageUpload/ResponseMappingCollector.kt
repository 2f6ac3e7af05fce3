/*
 * Wraps a downstream collector and turns each state from a network flow into a domain state before
 * passing it on. The responseType fixed at construction selects how Success payloads are mapped,
 * using mappers held by QCImageUploadNetworkDataSourceImpl. Error and loading states are rebuilt
 * with the same exception or flag.
 */
package com.sybelix.qc.business.data.network.qcImageUpload

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.qc.datasource.network.models.slcm.cidDetails.CidDetailsNetworkResponse
import com.sybelix.qc.datasource.network.models.slcm.cidList.CidListNetworkResponse
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadResponse
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

    class ResponseMappingCollector(
        val downstream: FlowCollector<UiState>,
        val mappers: QCImageUploadNetworkDataSourceImpl,
        val responseType: Int,
    ) : FlowCollector<UiState> {
        /**
         * Every upstream value goes straight through mapResponse, so downstream sees states in
         * upstream order.
         */
        override suspend fun emit(value: UiState)
    {
        mapResponse(value)
    }
        // responseType 0: CID details, 1: CID list, otherwise: image upload
        suspend fun mapResponse(value: UiState)
    {
        when (this.responseType) {
            // Any UiState other than Error, LoadingState or Success is dropped here and in the
            // other branches.
            0 -> when (value) {
                is Error -> this.downstream.emit(Error(value.exception))
                is LoadingState -> this.downstream.emit(LoadingState(value.isLoading))
                is Success -> {
                    Objects.toString(value.data)
                    // The cast throws if the payload is not a CidDetailsNetworkResponse, which
                    // aborts collection; only its data field reaches the mapper.
                    this.downstream.emit(Success(this.mappers.cidMapper.mapFromEntity((value.data as CidDetailsNetworkResponse).data)))
                }
                else -> Unit
            }
            1 -> when (value) {
                is Error -> this.downstream.emit(Error(value.exception))
                is LoadingState -> this.downstream.emit(LoadingState(value.isLoading))
                is Success -> {
                    Objects.toString(value.data)
                    // The whole list is mapped in one call, so downstream gets one Success per
                    // response.
                    this.downstream.emit(Success(this.mappers.cidMapper.mapFromEntityList((value.data as CidListNetworkResponse).data)))
                }
                else -> Unit
            }
            else -> when (value) {
                is Error -> this.downstream.emit(Error(value.exception))
                is LoadingState -> this.downstream.emit(LoadingState(value.isLoading))
                is Success -> {
                    (value.data as ImageUploadResponse).status
                    // The cast above throws unless the payload is an ImageUploadResponse, so the
                    // uploader only receives that type.
                    this.downstream.emit(Success(this.mappers.imageUploader.toUploadedImage(value.data)))
                }
                else -> Unit
            }
        }
    }
}
