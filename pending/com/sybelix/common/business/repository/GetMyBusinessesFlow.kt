/*
 * Exposes a search over the caller's businesses as a flow. Each network state from the data source
 * is re-emitted after fetchResponseMapper reshapes its business list into a flat table.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.myBusinesses.MyBusinessesNetworkDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Fetches the businesses matching the given search, filter and sort values
 * from the network data source.
 */
internal fun getMyBusinessesFlow(
    myBusinessesNetworkDataSource: MyBusinessesNetworkDataSource,
    token: String,
    searchValue: String,
    filterBy: String,
    sortBy: String
): Flow<Any?> = flow<DataState<Map<String, List<List<String?>>?>>> {
    // Each business becomes a four-item row: its id, category id, active status and the string
    // form of productCategories. All rows sit under the single key "data", so two businesses give
    // one map entry holding two rows.
    myBusinessesNetworkDataSource.getMyBusinesses(token, searchValue, filterBy, sortBy)
        .collect { businessesListDataState ->
            emit(
                fetchResponseMapper(businessesListDataState.data) { businesses ->
                    mapOf("data" to businesses.map { business ->
                        listOf(
                            business.businessId,
                            business.businessCategoryId,
                            business.activeStatus,
                            business.productCategories.toString()
                        )
                    })
                }
            )
        }
}
