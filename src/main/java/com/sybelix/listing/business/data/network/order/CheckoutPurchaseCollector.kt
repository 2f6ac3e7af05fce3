/*
 * Converts checkout purchase network results into CheckoutPurchaseModel for a downstream
 * collector, passing error and loading states through with their exception or flag intact. On
 * success it unwraps the response's inner data object, copies each field and nests the cart
 * details into a CartDetailsModel. One upstream emission yields one downstream emission, in order.
 */
package com.sybelix.listing.business.data.network.order

import checkout.CartDetailsModel
import checkout.CheckoutPurchaseModel
import com.sybelix.listing.datasource.network.models.checkoutPurchase.CheckoutPurchaseNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

internal class CheckoutPurchaseCollector(
    private val downstream: FlowCollector<Resource<CheckoutPurchaseModel>>,
    private val dataSource: OrderNetworkDataSourceImpl,
) : FlowCollector<Resource<CheckoutPurchaseNetworkResponse>> {
    override suspend fun emit(value: Resource<CheckoutPurchaseNetworkResponse>) = when (value) {
        is ErrorState -> downstream.emit(ErrorState(value.exception))
        is LoadingState -> downstream.emit(LoadingState(value.isLoading))
        is SuccessState -> {
            // Reads the payload one level down, so the outer response wrapper's own fields are not
            // carried into the model.
            val data = value.data.data
            // Only pdfLink defaults to an empty string when null; all other fields are copied as
            // they are.
            val model = CheckoutPurchaseModel(
                ID = data.iD,
                billingAddress = data.billingAddress,
                buyerName = data.buyerName,
                cartDetailsModel = CartDetailsModel(
                    deliveryTime = data.cartDetails.deliveryTime,
                    location = data.cartDetails.location,
                    name = data.cartDetails.name,
                    price = data.cartDetails.price,
                    quantity = data.cartDetails.quantity,
                    subTotal = data.cartDetails.subTotal,
                    tax = data.cartDetails.tax,
                    totalOrderAmount = data.cartDetails.totalOrderAmount,
                ),
                deliveryAddress = data.deliveryAddress,
                orderDate = data.orderDate,
                pdfLink = data.pdfLink ?: "",
                status = data.status,
                totalAmount = data.totalAmount,
            )
            downstream.emit(SuccessState(model))
        }
    }

}
