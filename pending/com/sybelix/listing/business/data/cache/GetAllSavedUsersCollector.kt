package com.sybelix.listing.business.data.cache

import com.sybelix.common.business.data.network.myBusinesses.MappingFlowCollector
import kotlinx.coroutines.flow.FlowCollector

// Body of the saved-users flow: collects the cached users into the flow's own collector.
internal class GetAllSavedUsersCollector(
    private val cacheDataSource: CacheDataSource?
) {
    /**
     * A null cacheDataSource means nothing is collected, so the flow completes without emitting.
     */
    suspend operator fun invoke(collector: FlowCollector<List<User?>?>) {
        // Each cached list is passed through MappingFlowCollector before it reaches the outer
        // collector.
        cacheDataSource?.getAllSavedUsers()?.collect(
            MappingFlowCollector(
                downstream = collector
            )
        )

    }
}
