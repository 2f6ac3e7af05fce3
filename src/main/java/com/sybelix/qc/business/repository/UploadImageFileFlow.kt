/*
 * Uploads one image request through the network source with the given token and relays every
 * result, unchanged and in order, to this collector.
 */
package com.sybelix.qc.business.repository

import com.sybelix.qc.business.data.network.qcImageUpload.QcImageUploadSource
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.collectUploadImageFile(
    networkSource: QcImageUploadSource,
    token: String,
    request: ImageUploadRequest
) {
    // This suspends until the upstream flow completes, and any exception it throws propagates out
    // of this function.
    networkSource.uploadImageFile(token, request).collect { result ->
        emit(result)
    }
}
