/*
 * Uploads an image through the network source and forwards each upload response to the receiving
 * collector, with the success payload typed as nullable UploadPicture.
 */
package com.sybelix.trading.business.repository

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.sybelix.trading.business.data.network.TradingNetworkDataSource
import com.sybelix.trading.business.data.network.TradingNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector
import com.project.sybelix.business.domain.model.uploadPicture.UploadPicture

internal suspend fun FlowCollector<Any?>.uploadImageFileCollect(
    networkSource: TradingNetworkDataSource,
    token: String,
    imageUploadRequest: ImageUploadRequest
) {
    (networkSource as TradingNetworkDataSourceImpl).uploadImageFile(token, imageUploadRequest)
        .collect { result ->
            emit(
                result.mapSuccess<Any?, UploadPicture?> {
                    // The let hands back its receiver unchanged, so a null payload passes through
                    // rather than throwing.
                    it.let { uploadPictureResponse -> uploadPictureResponse }
                })
        }
}
