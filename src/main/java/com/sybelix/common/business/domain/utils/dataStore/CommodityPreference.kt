/*
 * Carries a commodity's id, unit, company name and active flag.
 */
package com.sybelix.common.business.domain.utils.dataStore

data class CommodityPreference(
    val commodityId: String,
    val unitMes: String,
    val companyName: String,
    val isActive: Boolean
)
