package com.sybelix.common.business.data.network.common

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody.Part as h0_2

/**
 * The file body is passed through unchanged; UploadFilePublicCollector gets this collector and the
 * repository.
 */
internal suspend fun FlowCollector<ViewState>.uploadFilePublic(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    file: h0_2
) {
    repository.retrofitService.uploadFilePublic(token,file)
        .collect(UploadFilePublicCollector(this, repository))
}
