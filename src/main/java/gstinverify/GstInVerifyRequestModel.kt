package gstinverify

/**
 * GST number whose company details are fetched.
 */
data class GstInVerifyRequestModel(val gstNumber: String)
