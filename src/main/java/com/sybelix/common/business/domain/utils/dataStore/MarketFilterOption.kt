/*
 * Bundles seven string values into one data value: commodity, variant, their ids, sort key, state
 * and market.
 */
package com.sybelix.common.business.domain.utils.dataStore

data class MarketFilterOption(
    val commodity: String,
    val commodityId: String,
    val sortBy: String,
    val state: String,
    val variant: String,
    val variantId: String,
    val market: String
)
