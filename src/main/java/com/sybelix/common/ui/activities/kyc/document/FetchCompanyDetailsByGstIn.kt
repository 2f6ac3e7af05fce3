/*
 * Document verification state that carries a GST number used to look up company details.
 */
package com.sybelix.common.ui.activities.kyc.document

data class FetchCompanyDetailsByGstIn(val gstNumber: String) : DocumentVerificationState() {
    override fun toString(): String = "FetchCompanyDetailsGstIn(gstNumber=$gstNumber)"
}
