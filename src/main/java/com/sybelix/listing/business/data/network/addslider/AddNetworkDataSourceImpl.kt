/*
 * Turns the image slider reply from NetworkCallback into a flow of Resource states for callers.
 * getAddList builds a cold flow that collects the API flow and re-emits each state: error and
 * loading states pass through as new ErrorState and LoadingState values, and a success is mapped
 * through AddSliderMapper before it goes on.
 */
package com.sybelix.listing.business.data.network.addslider

import com.sybelix.listing.datasource.network.NetworkCallback
import com.sybelix.listing.datasource.network.models.addSlider.AddSliderNetworkResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.mapper3.AddSliderMapper
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class AddNetworkDataSourceImpl @Inject constructor(
    private val api: NetworkCallback,
    private val mapper: AddSliderMapper
) : AddNetworkDataSource {

    /**
     * Nothing runs until the returned flow is collected, and each collection makes a fresh
     * getImageSlider call with the given token.
     */
    override fun getAddList(token: String): Flow<Resource<*>> = flow {
        api.getImageSlider(token).collect(object :
            FlowCollector<Resource<AddSliderNetworkResponse>> {
            override suspend fun emit(value: Resource<AddSliderNetworkResponse>) {
                when (value) {
                    is ErrorState -> this@flow.emit(ErrorState(value.exception))
                    is LoadingState -> this@flow.emit(LoadingState(value.isLoading))
                    is SuccessState -> {
                        val data = value.data
                        data.data.size
                        // Only the mapped slider items are passed downstream
                        this@flow.emit(SuccessState(mapper.mapToDomainModel(data).data))
                    }
                }
            }
        })

    }

}
