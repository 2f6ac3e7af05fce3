/*
 * Collects the user flow from the source's api, handing every item to a UserListCollector built
 * from the caller's collector and the source.
 */
package com.sybelix.listing.business.data.network

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

class GetAllUsersFlow(
    private val source: ListingNetworkDataSourceImpl,
) {

    /**
     * Suspends until the upstream flow completes and needs api to be a ListingRetrofitServiceImpl.
     */
    suspend operator fun invoke(emit: FlowCollector<GenericRequestState<List<UserModel>>?>): Unit = (source.api as ListingRetrofitServiceImpl).getAllUsers()
        .collect(UserListCollector(emit, source))
}
