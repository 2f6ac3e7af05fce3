/*
 * Passes business creation, business update and image upload through to two network data sources,
 * re-emitting every value each source flow produces. Each method returns a cold flow, so the data
 * source is only called once a caller collects it. Values arrive unchanged and in the source's
 * order, and any exception from the source flow reaches the collector.
 */
package com.project.sybelix.business.repository

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.project.sybelix.business.data.network.imageUpload.ImageUploadNetworkDataSource
import com.project.sybelix.business.data.network.onBoardBusiness.OnBoardNetworkDataSource
import com.project.sybelix.business.domain.model.createBusiness.CreateBusinessRequest
import com.project.sybelix.business.domain.model.updateBusiness.UpdateBusinessRequest
import kotlinx.coroutines.flow.flow

class OnBoardBusinessRepository
constructor(
    private val onBoardNetworkDataSource: OnBoardNetworkDataSource,
    private val imageUploadNetworkDataSource: ImageUploadNetworkDataSource
) {

    suspend fun onBoardBusiness(
        authToken: String,
        createBusinessRequest: CreateBusinessRequest,
    ) = flow {
        // The call sits inside the builder, so each new collection of the returned flow calls the
        // data source again and sends another creation request.
        onBoardNetworkDataSource.onBoardBusiness(authToken, createBusinessRequest).collect {
            emit(it)
        }
    }

    suspend fun onUpdateBusiness(
        authToken: String,
        businessId: String,
        updateBusinessRequest: UpdateBusinessRequest
    ) = flow {
        onBoardNetworkDataSource.onUpdateBusiness(authToken, businessId, updateBusinessRequest).collect {
            emit(it)
        }
    }

    suspend fun uploadImageFile(
        token: String,
        imageUploadRequest: ImageUploadRequest
    ) = flow {
        imageUploadNetworkDataSource.uploadImageFile(token, imageUploadRequest).collect {
            emit(it)
        }
    }
}
