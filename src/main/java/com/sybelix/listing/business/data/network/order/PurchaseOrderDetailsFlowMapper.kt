/*
 * Builds a PurchaseOrderDetailsModel from a purchase order details response as states arrive from
 * the service. emit defers to mapResult. On success, mapResult assembles the model together with a
 * BillingAddressModel, a CartDetailsModel and a LocationModel, each from the matching nested part
 * of the response, then forwards one state downstream. Loading and error states are passed on
 * rebuilt, and nothing is kept between calls.
 */
package com.sybelix.listing.business.data.network.order

import app.order.model.BillingAddressModel
import app.order.model.CartDetailsModel
import app.order.model.LocationModel
import app.order.model.PurchaseOrderDetailsModel
import com.sybelix.listing.datasource.network.models.purchaseOrderDetails.Data
import com.sybelix.listing.datasource.network.models.purchaseOrderDetails.PurchaseOrderDetailsNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

/**
 * Collector that maps purchase order details network responses to domain models and emits them downstream.
 */
class PurchaseOrderDetailsFlowMapper(
        val downstream: FlowCollector<Resource<PurchaseOrderDetailsModel>>,
        val dataSource: OrderNetworkDataSourceImpl
                                   )

        : FlowCollector<Resource<PurchaseOrderDetailsNetworkResponse>> {

    /**
     * Each of the three branches emits once, so the outer flow sees one state for each loading,
     * error or success state the service produced. Nothing is buffered or reordered.
     */
    suspend fun mapResult(result: Resource<PurchaseOrderDetailsNetworkResponse>) {
        when (result) {
            is SuccessState -> {
                // map network entity to domain model
                val entity: Data = result.data.data
                // Most fields copy by name; the renames are iD to ID, cartDetails.gST to GST, and
                // location.id to _id. The billing address takes six fields, with no id, label or
                // landmark, unlike the location. deliveryAddress, listingLocation and quoteDetails
                // pass through as whole values without conversion.
                val data = PurchaseOrderDetailsModel(
                        ID = entity.iD,
                        billingAddressModel = BillingAddressModel(
                                addressLine1 = entity.billingAddress.addressLine1,
                                addressLine2 = entity.billingAddress.addressLine2,
                                city = entity.billingAddress.city,
                                pincode = entity.billingAddress.pincode,
                                state = entity.billingAddress.state,
                                district = entity.billingAddress.district
                                                             ),
                        businessName = entity.businessName,
                        cartDetailsModel = CartDetailsModel(
                                deliveryTime = entity.cartDetails.deliveryTime,
                                GST = entity.cartDetails.gST,
                                location = entity.cartDetails.location,
                                name = entity.cartDetails.name,
                                price = entity.cartDetails.price,
                                quantity = entity.cartDetails.quantity,
                                serviceFee = entity.cartDetails.serviceFee,
                                subTotal = entity.cartDetails.subTotal,
                                tax = entity.cartDetails.tax,
                                totalOrderAmount = entity.cartDetails.totalOrderAmount,
                                                      ),
                        deliveryAddress = entity.deliveryAddress,
                        listingLocation = entity.listingLocation,
                        orderDate = entity.orderDate,
                        status = entity.status,
                        totalAmount = entity.totalAmount,
                        requestAcceptance = entity.requestAcceptance,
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
                        quoteDetails = entity.quoteDetails,
                        businessListingId = entity.businessListingId
                                                 )
                // emit
                downstream.emit(SuccessState(data))
            }

            is ErrorState -> {
                // The exception is reused as is, so callers see the service's original error.
                downstream.emit(ErrorState(result.exception))
            }

            is LoadingState -> {
                // isLoading is copied; for example, LoadingState(false) stays false.
                downstream.emit(LoadingState(result.isLoading))
            }
        }
    }

    /**
     * Returns only after the downstream emit returns, which holds the service flow back until the
     * caller has consumed the state.
     */
    override suspend fun emit(value: Resource<PurchaseOrderDetailsNetworkResponse>) {
        mapResult(value)
    }
}
