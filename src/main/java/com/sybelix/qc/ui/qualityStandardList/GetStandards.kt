/*
 * Holds the variant, business, search text and filter for fetching standards.
 */
package com.sybelix.qc.ui.qualityStandardList

data class GetStandards(

    val commodityVariantId: String,
    val businessId: String,
    val search: String,
    val filterBy:String

):QualityStandardListBase()
