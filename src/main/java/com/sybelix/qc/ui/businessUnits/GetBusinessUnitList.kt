package com.sybelix.qc.ui.businessUnits

/**
 * State that triggers a fetch for new list of business units according to provided arguments.
 *
 * @constructor Represents business unit list fetch parameters for a business
 * @property businessId The business Id to fetch the list of business units for.
 */
data class GetBusinessUnitList(
    val businessId: String,
    val status: String,
    val sortBy: String,
    val sortOrder: Int,
    val search: String
): BusinessUnitsState()
