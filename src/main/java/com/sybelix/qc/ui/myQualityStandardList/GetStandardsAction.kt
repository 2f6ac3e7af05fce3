/*
 * Carries the business id, search text and filter used to load standards.
 */
package com.sybelix.qc.ui.myQualityStandardList

data class GetStandardsAction(
    val businessId:String,
    val search: String,
    val filterBy: String
) : MyQualityStandardListState() {
    /**
     * The printed name leaves out the "Action" suffix.
     */
    override fun toString(): String =
        "GetStandards(businessId=$businessId, search=$search, filterBy=$filterBy)"
}
