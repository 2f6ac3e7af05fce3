package com.sybelix.doctor.ui.createQuery

import app.support.CreateTicketRequestModel
import okhttp3.MultipartBody.Part as h0_2

/**
 * Pairs a file to upload with the request that is resubmitted after a successful upload.
 */
data class FetchNewQueryUploadUrl(
    val file: h0_2,
    val requestModel: CreateTicketRequestModel
) : CreateQueryState()
