/*
 * UploadState case carrying a businessId, compared by value as a data class.
 */
package com.sybelix.qc.ui.upload

data class GetSubscriptionCount(
    val businessId: String,
) : UploadState()
