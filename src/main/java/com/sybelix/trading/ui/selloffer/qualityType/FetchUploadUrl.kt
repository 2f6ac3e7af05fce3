/*
 * Event carrying one multipart file part for the view model to upload.
 */
package com.sybelix.trading.ui.selloffer.qualityType

import okhttp3.MultipartBody

data class FetchUploadUrl(
    val file: MultipartBody.Part,
) : QualityTypeHolder()
