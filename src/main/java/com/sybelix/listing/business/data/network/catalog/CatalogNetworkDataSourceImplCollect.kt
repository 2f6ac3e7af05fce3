/*
 * Starts the catalogue list request and streams its states into the given collector through a
 * CatalogListCollector.
 */
package com.sybelix.listing.business.data.network.catalog


import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.models.catalogue.CatalogueListNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.Resource

internal suspend fun CatalogNetworkDataSourceImpl.collectCatalogList(
    collector: FlowCollector<Resource<CatalogueListNetworkResponse?>>,
    token: String,
    seeAll: Boolean
){
    // The cast throws ClassCastException unless networkCallback is a ListingRetrofitServiceImpl.
    // seeAll is passed on as doWeWantAllData.
    val flow = (networkCallback as ListingRetrofitServiceImpl).getCatalogList(accessToken = token, doWeWantAllData = seeAll)
    // Suspends until the upstream flow completes, with each value reaching collector after
    // mapping.
    flow.collect(CatalogListCollector(collector, this))
}
