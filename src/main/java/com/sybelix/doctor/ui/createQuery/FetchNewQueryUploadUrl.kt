/*
 * Pairs a multipart file to upload with the ticket to create afterwards.
 */
package com.sybelix.doctor.ui.createQuery

import app.support.CreateTicketRequestModel
import okhttp3.MultipartBody

data class FetchNewQueryUploadUrl(
    val file: MultipartBody.Part,
    val requestModel: CreateTicketRequestModel
) : CreateQueryState()
