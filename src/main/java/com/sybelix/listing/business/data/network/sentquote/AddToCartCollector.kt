/*
 * Converts add-to-cart network responses into AddToCartDataModel results for a downstream
 * collector. Error and loading states are re-created with the same exception or flag because the
 * downstream expects a different type parameter. A success is copied field by field from the
 * nested data object into the cart model.
 */
package com.sybelix.listing.business.data.network.sentquote

import app.cart.model.AddToCartDataModel
import com.sybelix.listing.datasource.network.models.quotes.AddToCartResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

/**
 * Each emit call forwards exactly one value to downstream, keeping the order in which values
 * arrive.
 */
class AddToCartCollector(
    val downstream: FlowCollector<Resource<AddToCartDataModel?>>,
    val dataSource: SentQuoteDataSourceImpl
) :
    FlowCollector<Resource<AddToCartResponse>> {
    override suspend fun emit(value: Resource<AddToCartResponse>) {
        when (value) {
            is ErrorState -> {
                downstream.emit(ErrorState(value.exception))
            }

            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }

            is SuccessState -> {
                // Fields map one to one by name, except the response's v and id, which land in __v
                // and _id. Nothing is transformed or defaulted, so a field added on either side
                // needs a line here.
                downstream.emit(
                    SuccessState(
                        AddToCartDataModel(
                            __v = value.data.data.v,
                            _id = value.data.data.id,
                            businessListingId = value.data.data.businessListingId,
                            businessQuotationId = value.data.data.businessQuotationId,
                            buyerBusinessId = value.data.data.buyerBusinessId,
                            cartUniqueId = value.data.data.cartUniqueId,
                            createdAt = value.data.data.createdAt,
                            createdBy = value.data.data.createdBy,
                            deliveryTime = value.data.data.deliveryTime,
                            price = value.data.data.price,
                            quantity = value.data.data.quantity,
                            sellerBusinessId = value.data.data.sellerBusinessId,
                            updatedAt = value.data.data.updatedAt

                        )
                    )
                )
            }
        }
    }
}
