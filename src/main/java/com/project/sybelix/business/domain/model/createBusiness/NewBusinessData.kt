/*
 * Holds one business record: optional logo, GSTIN and legal name, a list of business types, active
 * and deleted flags, and creation metadata.
 */
package com.project.sybelix.business.domain.model.createBusiness

/**
 * Every property is a var, so callers can change a record after it is built.
 */
data class NewBusinessData(

    var logo: String?,

    var businessType: List<String>,

    var GSTIN: String?,

    var leagalName: String?,

    var displayName: String,

    var description: String,

    var dateOfIncorporation: Int,

    var isActive: Boolean,

    var isDeleted: Boolean,

    var createdBy: String,

    var Id: String,

    var createdAt: String,

    var updatedAt: String,

    var _v: Int
)
