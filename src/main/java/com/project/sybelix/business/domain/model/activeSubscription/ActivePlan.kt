/*
 * Describes a subscription plan's price, validity and allowance counts; all fields are nullable,
 * so missing values stay null.
 */
package com.project.sybelix.business.domain.model.activeSubscription

data class ActivePlan (
    val _id : String?,
    val name : String?,
    val validityInDays : Int?,
    val price : String?,
    val description : String?,
    val businessListingCount : Int?,
    val qcReportsCount : Int?,
    val isActive : Boolean?
)
