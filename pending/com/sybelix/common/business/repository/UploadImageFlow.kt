package com.sybelix.common.business.repository

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import kotlinx.coroutines.flow.flow
import app.result.ViewState

/**
 * States are relayed in arrival order, so loading always precedes the result the source emits.
 */
fun UserRepository.uploadImageFile(
    token: String,
    imageUploadRequest: ImageUploadRequest
) = flow<ViewState> {
    userNetworkDataSource.uploadImageFile(token, imageUploadRequest)
        .collect(UploadImageFlowMapper(this))
}
