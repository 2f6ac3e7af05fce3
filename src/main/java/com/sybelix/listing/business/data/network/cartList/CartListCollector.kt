/*
 * Turns the cart-list network flow into CartListModel resources. Error and loading states pass
 * through with their exception or flag. A success payload is cast to CartListResponse and copied
 * field by field into the app's cart model, with one CartListDataModel per response entry and one
 * ListingDetailsModel per listing inside it.
 */
package com.sybelix.listing.business.data.network.cartList

import app.cart.model2.CartListDataModel
import app.cart.model2.CartListModel
import app.cart.model2.ListingDetailsModel
import com.sybelix.listing.datasource.network.models.cartList.CartListResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class CartListCollector(
    private val downstream: FlowCollector<Resource<CartListModel>>,
    private val dataSource: CartListNetworkDataSourceImpl
) : FlowCollector<Resource<Any?>> {

    override suspend fun emit(value: Resource<Any?>) {

        // A Resource that is none of these three states emits nothing downstream.
        when (value) {
            is ErrorState -> {
                downstream.emit(ErrorState(value.exception))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }
            is SuccessState -> {
                // Every upstream success must hold a CartListResponse, and any other payload
                // throws a ClassCastException when it is read here.
                val respones = (value as SuccessState<CartListResponse>).data
                // List lengths and order follow the response, so an empty data array yields a
                // CartListModel with an empty list. message, status and statusCode are copied as
                // they are.
                downstream.emit(
                    SuccessState(
                        CartListModel(
                            data = respones.data.map { it ->
                                CartListDataModel(
                                    GST = it.gST,
                                    cartTotal = it.cartTotal,
                                    _id = it.id,
                                    listingDetails = it.listingDetails.map {
                                        // businessName, deliveryTime and id go through toString(),
                                        // so if any of them is null the model gets the text "null"
                                        // instead of null. The other fields are passed without
                                        // change.
                                        ListingDetailsModel(
                                            businessName = it.businessName.toString(),
                                            deliveryTime = it.deliveryTime.toString(),
                                            GST = it.gST,
                                            id = it.id.toString(),
                                            listingName = it.listingName,
                                            price = it.price,
                                            quantity = it.quantity,
                                            requiredQuantity = it.requiredQuantity,
                                            serviceFee = it.serviceFee,
                                            tax = it.tax,
                                            unitPrice = it.unitPrice,
                                            listingAddress = it.listingAddress,
                                            cartId = it.cartId
                                        )
                                    },
                                    serviceFee = it.serviceFee,
                                    subTotal = it.subTotal,
                                    tax = it.tax,
                                    deliveryAddress = it.deliveryAddress,
                                    paymentGatewayMaxLimit = it.paymentGatewayMaxLimit,
                                    gstPercentage = it.gstPercentage
                                )
                            },
                            message = respones.message,
                            status = respones.status,
                            statusCode = respones.statusCode
                        )
                    )
                )
            }
        }
    }
}
