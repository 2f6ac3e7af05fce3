package gstinverify

import com.sybelix.common.business.domain.model.businessDetails.DataModel

/**
 * Inner envelope of CompanyDetailsResponse: the company's details and the verifier's own status.
 */
data class GstInVerifyData(
    val data: DataModel,
    val statusCode: Int,
    val success: Boolean,
    val message: String?,
    val messageCode: String
)
