/*
 * Converts checkout sales network results into CheckoutSalesModel for a downstream collector,
 * re-emitting error and loading states with the same exception or flag. On success it takes the
 * inner data object, copies its fields and builds a nested CartDetailsModel from the cart details,
 * which here also carries GST and service fee. Each upstream value produces exactly one downstream
 * value, in order.
 */
package com.sybelix.listing.business.data.network.order

import com.sybelix.listing.datasource.network.models.checkoutSales.CheckoutSalesNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import sales2.CartDetailsModel
import sales2.CheckoutSalesModel
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

internal class CheckoutSalesCollector(
    private val downstream: FlowCollector<Resource<CheckoutSalesModel>>,
    private val dataSource: OrderNetworkDataSourceImpl,
) : FlowCollector<Resource<CheckoutSalesNetworkResponse>> {
    override suspend fun emit(value: Resource<CheckoutSalesNetworkResponse>) = when (value) {
        is ErrorState -> downstream.emit(ErrorState(value.exception))
        is LoadingState -> downstream.emit(LoadingState(value.isLoading))
        is SuccessState -> {
            val data = value.data.data
            // This CartDetailsModel comes from sales2 and is a different type from the checkout
            // one used for purchases. The network field gST maps to GST, and only pdfLink falls
            // back to an empty string when null.
            val model = CheckoutSalesModel(
                ID = data.iD,
                billingAddress = data.billingAddress,
                businessName = data.businessName,
                cartDetailsModel = CartDetailsModel(
                    deliveryTime = data.cartDetails.deliveryTime,
                    GST = data.cartDetails.gST,
                    location = data.cartDetails.location,
                    name = data.cartDetails.name,
                    price = data.cartDetails.price,
                    quantity = data.cartDetails.quantity,
                    serviceFee = data.cartDetails.serviceFee,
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
