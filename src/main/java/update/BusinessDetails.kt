package update

import app.update.ForceUpdateData

/**
 * The force-update reply as ForceUpdateMapper maps it: status, message and code of the reply and
 * whether an update is required.
 */
data class BusinessDetails(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: ForceUpdateData
)
