package com.sybelix.trading.ui.selloffer.qualityType

import okhttp3.MultipartBody.Part as h0_2

/**
 * State event that asks the view model to upload this file through the common repository.
 */
data class FetchUploadUrl(
    val file: h0_2,
) : QualityTypeHolder()
