/*
 * Turns a buyer delivery-accept response into a BuyerDeliveryAcceptModel as the service flow
 * delivers it. emit hands each state to mapResult, which copies the response's data fields into
 * the model and its nested LocationModel. mapResult then forwards one state downstream in the same
 * call. Loading and error states carry over their flag or exception unchanged.
 */
package com.sybelix.listing.business.data.network.order

import app.buyerorder.BuyerDeliveryAcceptModel
import app.buyerorder.LocationModel
import com.sybelix.listing.datasource.network.models.buyerDeliveryAccept.BuyerDeliveryAcceptNetworkResponse
import com.sybelix.listing.datasource.network.models.buyerDeliveryAccept.Data
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

/**
 * Collector that maps buyer delivery accept network responses to domain models and emits them downstream.
 */
class BuyerDeliveryAcceptFlowMapper(
        val downstream: FlowCollector<Resource<BuyerDeliveryAcceptModel>>,
        val dataSource: OrderNetworkDataSourceImpl
                                   )

        : FlowCollector<Resource<BuyerDeliveryAcceptNetworkResponse>> {

    /**
     * This is public as well as called from emit, so a state can be mapped directly without going
     * through a flow.
     */
    suspend fun mapResult(result: Resource<BuyerDeliveryAcceptNetworkResponse>) {
        when (result) {
            is SuccessState -> {
                // map network entity to domain model
                val entity: Data = result.data.data
                // Field names copy one to one, except iD becomes ID and the location's id becomes
                // _id. No field is checked or defaulted, so the model holds whatever the response
                // carried.
                val data = BuyerDeliveryAcceptModel(
                        ID = entity.iD,
                        buyerName = entity.buyerName,
                        locationModel = LocationModel(
                                _id = entity.location.id,
                                addressLine1 = entity.location.addressLine1,
                                addressLine2 = entity.location.addressLine2,
                                city = entity.location.city,
                                label = entity.location.label,
                                landmark = entity.location.landmark,
                                pincode = entity.location.pincode,
                                state = entity.location.state,
                                district = entity.location.district
                                                ),
                        orderDate = entity.orderDate,
                        status = entity.status,
                        totalAmount = entity.totalAmount,
                        businessListingId = entity.businessListingId
                                                 )
                // emit
                downstream.emit(SuccessState(data))
            }

            is ErrorState -> {
                // The error is rebuilt with the same exception, so the downstream, typed by the
                // domain model, receives it.
                downstream.emit(ErrorState(result.exception))
            }

            is LoadingState -> {
                // The loading flag keeps its value: LoadingState(true) arrives as
                // LoadingState(true).
                downstream.emit(LoadingState(result.isLoading))
            }
        }
    }

    /**
     * Suspends until both mapping and the downstream emit finish, so an exception in either
     * surfaces to the upstream emitter.
     */
    override suspend fun emit(value: Resource<BuyerDeliveryAcceptNetworkResponse>) {
        mapResult(value)
    }
}
