/*
 * Holds a profile completion percentage, a list of unverified business names and one Boolean per
 * profile section.
 */
package com.project.sybelix.business.domain.model.profilePercent

data class ProfilePercentageData(
    val completionPercentage: Int,
    val notVerifiedBusinesses: List<String>,
    val userFullName: Boolean,
    val userAddress: Boolean,
    val businessDetails: Boolean,
    val bankDetails: Boolean,
    val gstin: Boolean
)
