/*
 * Fetches the user list and emits SuccessState with the body or ErrorState with a fixed text, each
 * paired with a loading-off state; no loading-on state is emitted.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.users.UsersNetworkEntity
import state.Resource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.SuccessState

internal suspend fun ListingRetrofitServiceImpl.getAllUsersFlow(
    collector: FlowCollector<Resource<List<UsersNetworkEntity>>>
) {
    try {
        val getAllUsers = listingWebServices.getAllUsers3()
        if (getAllUsers.isSuccessful) {
            // A null body makes the non-null assertion throw, and the catch turns that into the
            // generic error.
            collector.emit(SuccessState(getAllUsers.body()!!))
            collector.emit(LoadingState(false))
        } else {
            collector.emit(LoadingState(false))
            collector.emit(ErrorState(CancellationException("unknown")))
        }
    } catch (e: Exception) {
        e.toString()
        collector.emit(LoadingState(false))
        collector.emit(ErrorState(CancellationException("unknown")))
    }

}
