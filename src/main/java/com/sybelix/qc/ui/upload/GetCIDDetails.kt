/*
 * UploadState case carrying one cid, and data class equality compares that value.
 */
package com.sybelix.qc.ui.upload

data class GetCIDDetails(
    val cid: String
) : UploadState()
