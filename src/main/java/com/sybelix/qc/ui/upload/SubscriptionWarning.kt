/*
 * Upload form event carrying an optional remaining QC report count and a status flag.
 */
package com.sybelix.qc.ui.upload

internal data class SubscriptionWarning(
    val qcReportsRemainingCount: Int?,
    val status: Boolean
) : UploadFormEvent()
