/*
 * Request body whose JSON keys are the property names exactly as written.
 */
package com.project.sybelix.datasource.network.models.updatenumber

import androidx.annotation.Keep

@Keep
data class UpdateNumberNetworkRequest(
    val mobile: String,
    val otp_input: String,
    val session_id: String,
)
