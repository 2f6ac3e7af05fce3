/*
 * Event carrying a business profile's name, logo and active flag.
 */
package com.sybelix.qc.ui.businessUnits

data class SetAppBusinessProfile(
    val name : String,
    val logo: String,
    val isActive: Boolean
) : BusinessUnitsEvent()
