package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.createListingForm.CreateListingFormNetworkDataSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Top-level helper for catalog form flow.
 */
internal suspend fun FlowCollector<Any?>.getCatalogFormFlow(
    api: CreateListingFormNetworkDataSource,
    token: String,
    catalogId: List<String>,
    language: String,
) {
    api
        .getCatalogForm(token, language, catalogId)
        .collect(CatalogFormResultCollector(this@getCatalogFormFlow))
}
