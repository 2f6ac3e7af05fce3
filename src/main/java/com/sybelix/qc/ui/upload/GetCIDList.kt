/*
 * UploadState case carrying a businessUnitId, compared by value as a data class.
 */
package com.sybelix.qc.ui.upload

data class GetCIDList(
    val businessUnitId: String
) : UploadState()
