/*
 * Builds a SalesOrderDetailsModel from a sales order details response as the service emits states,
 * one output for each input. emit routes to mapResult. On success, the response's billing address,
 * cart details and location become nested sales models. On loading or error, the flag or exception
 * is carried into a new state for the downstream.
 */
package com.sybelix.listing.business.data.network.order

import sales.BillingAddressModel
import sales.CartDetailsModel
import sales.LocationModel
import sales.SalesOrderDetailsModel
import com.sybelix.listing.datasource.network.models.salesOrderDetails.Data
import com.sybelix.listing.datasource.network.models.salesOrderDetails.SalesOrderDetailsNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

/**
 * Collector that maps sales order details network responses to domain models and emits them downstream.
 */
class SalesOrderDetailsFlowMapper(
        val downstream: FlowCollector<Resource<SalesOrderDetailsModel>>,
        val dataSource: OrderNetworkDataSourceImpl
                                   )

        : FlowCollector<Resource<SalesOrderDetailsNetworkResponse>> {

    /**
     * Mirrors the purchase order mapper but targets the sales package models, which share names
     * like BillingAddressModel and LocationModel; the imports decide which one is built.
     */
    suspend fun mapResult(result: Resource<SalesOrderDetailsNetworkResponse>) {
        // Which branch runs depends only on the state's class; a state of any other type is not
        // forwarded.
        when (result) {
            is SuccessState -> {
                // map network entity to domain model
                val entity: Data = result.data.data
                // Compared with the purchase mapping, buyerName stands where businessName was, and
                // the cart has no GST or service fee. emdPaymentDate is added, quoteDetails and
                // businessListingId are absent, and the location goes to a parameter named
                // location. The renames are iD to ID and location.id to _id.
                val data = SalesOrderDetailsModel(
                        ID = entity.iD,
                        billingAddressModel = BillingAddressModel(
                                addressLine1 = entity.billingAddress.addressLine1,
                                addressLine2 = entity.billingAddress.addressLine2,
                                city = entity.billingAddress.city,
                                pincode = entity.billingAddress.pincode,
                                state = entity.billingAddress.state,
                                district = entity.billingAddress.district
                                                             ),
                        buyerName = entity.buyerName,
                        cartDetailsModel = CartDetailsModel(
                                deliveryTime = entity.cartDetails.deliveryTime,
                                location = entity.cartDetails.location,
                                name = entity.cartDetails.name,
                                price = entity.cartDetails.price,
                                quantity = entity.cartDetails.quantity,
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
                        emdPaymentDate = entity.emdPaymentDate,
                        location = LocationModel(
                                _id = entity.location.id,
                                addressLine1 = entity.location.addressLine1,
                                addressLine2 = entity.location.addressLine2,
                                city = entity.location.city,
                                label = entity.location.label,
                                landmark = entity.location.landmark,
                                pincode = entity.location.pincode,
                                state = entity.location.state,
                                district = entity.location.district
                                                )
                                                 )
                // emit
                downstream.emit(SuccessState(data))
            }

            is ErrorState -> {
                // The same exception object as in the service's error state.
                downstream.emit(ErrorState(result.exception))
            }

            is LoadingState -> {
                // The loading flag keeps its value, true or false.
                downstream.emit(LoadingState(result.isLoading))
            }
        }
    }

    /**
     * Suspends across mapping and the downstream emit, so the service cannot send its next state
     * until this returns.
     */
    override suspend fun emit(value: Resource<SalesOrderDetailsNetworkResponse>) {
        mapResult(value)
    }
}
