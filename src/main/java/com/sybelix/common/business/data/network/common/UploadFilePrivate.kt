/*
 * Uploads one multipart part, passed through untouched with the token, to the private upload
 * endpoint and collects the flow with an UploadFilePrivateFlowMapper holding this collector and
 * the repository.
 */
package com.sybelix.common.business.data.network.common

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody

internal suspend fun FlowCollector<ViewState>.uploadFilePrivate(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    file: MultipartBody.Part
) {
    repository.retrofitService.uploadFilePrivate(token,file).collect(UploadFilePrivateFlowMapper(this,repository))
}
