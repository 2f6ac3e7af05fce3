package com.sybelix.common.business.data.network.common

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody.Part as h0_2

/**
 * The file body is passed through unchanged; suspends until the upload flow completes.
 */
internal suspend fun FlowCollector<ViewState>.uploadFilePrivate(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    file: h0_2
) {
    repository.retrofitService.uploadFilePrivate(token,file).collect(UploadFilePrivateFlowMapper(this,repository))
}
