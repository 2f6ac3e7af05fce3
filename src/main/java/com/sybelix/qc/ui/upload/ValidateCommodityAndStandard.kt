/*
 * UploadState case wrapping one ValidateCommodityStandardRequest, compared by value as a data
 * class.
 */
package com.sybelix.qc.ui.upload

import app.validation.ValidateCommodityStandardRequest

data class ValidateCommodityAndStandard(
    val request: ValidateCommodityStandardRequest
) : UploadState()
