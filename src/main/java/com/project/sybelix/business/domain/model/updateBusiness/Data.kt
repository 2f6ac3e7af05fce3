/*
 * An immutable business record that nests an Address, a list of types and active and deleted
 * flags.
 */
package com.project.sybelix.business.domain.model.updateBusiness

/**
 * businessType is declared val, but the ArrayList it holds can still be changed.
 */
data class Data(
    val Id: String,
    val logo: String,
    val businessType: ArrayList<String>,
    val GSTIN: String,
    val leagalName: String,
    val displayName: String,
    val description: String,
    val dateOfIncorporation: Int,
    val address: Address,
    val isActive: Boolean,
    val isDeleted: Boolean,
)
