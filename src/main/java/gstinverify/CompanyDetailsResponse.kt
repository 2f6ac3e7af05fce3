package gstinverify

/**
 * Company details for a GST number, as GstInVerifyCollector maps them from the network reply; the
 * nested data carries its own status code, success flag and message.
 */
data class CompanyDetailsResponse(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: GstInVerifyData
)
