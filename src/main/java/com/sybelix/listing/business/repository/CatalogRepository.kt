/*
 * Wraps the catalog network data source in a cold Flow, so nothing is requested until the flow is
 * collected, and then all of that source's emissions are relayed.
 */
package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.catalog.CatalogNetworkDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import state.Resource

public class CatalogRepository(
  val catalogNetworkDataSource: CatalogNetworkDataSource?,
) {
  public fun getCatalogList(token: String, forceRefresh: Boolean): Flow<Resource<*>> = flow {
    // When the data source is null the let block is skipped, and the flow completes without
    // emitting anything.
    catalogNetworkDataSource?.let { emitAll(it.getCatalogList(token, forceRefresh)) }
  }

}
