/*
 * The update payload: all scalar fields plus mobile are required, and address uses the
 * all-nullable UpdateAddress.
 */
package com.project.sybelix.business.domain.model.updateBusiness

data class UpdateBusinessRequest(
    val logo: String,
    val GSTIN: String,
    val leagalName: String,
    val displayName: String,
    val dateOfIncorporation: Int,
    val description: String,
    val address: UpdateAddress,
    val mobile: String
)
