package com.sybelix.common.business.data.network.myBusinesses

import app.result.ViewState
import kotlinx.coroutines.flow.Flow

/**
 * The business list call MyBusinessesRepository makes (MyBusinessesNetworkDataSourceImpl implements it).
 */
interface MyBusinessesNetworkDataSource {
    fun getMyBusinesses(token: String, searchValue: String, filterBy: String, sortBy: String): Flow<ViewState>
}
