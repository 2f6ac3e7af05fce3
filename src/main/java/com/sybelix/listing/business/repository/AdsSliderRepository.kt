/*
 * Wraps the ad-list network call in a cold flow that re-emits every Resource from the data source
 * unchanged and in order.
 */
package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.addslider.AddNetworkDataSource
import state.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class AdsSliderRepository @Inject constructor(private val api: AddNetworkDataSource) {

    fun getAddList(token: String): Flow<Resource<*>> {
        return flow {
            // The data-source call runs only when the returned flow is collected, once for each
            // collector.
            api.getAddList(token).collect {
                emit(it)
            }
        }
    }

}
