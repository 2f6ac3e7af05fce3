/*
 * Bundles the fields sent to create a business, including a nested BusinessAddress; none is
 * nullable, and every field except mobile is a var.
 */
package com.project.sybelix.business.domain.model.createBusiness

import java.util.ArrayList

data class CreateBusinessRequest(
    var logo: String,
    var businessType: ArrayList<String>,
    var GSTIN: String,
    var leagalName: String,
    var displayName: String,
    var description: String,
    var dateOfIncorporation: Int,
    var address: BusinessAddress,
    var createdBy: String,
    val mobile: String,
)
