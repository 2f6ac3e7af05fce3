/*
 * Turns a stream of checkout cart responses into a stream of checkout domain models. Each upstream
 * Resource arrives through emit, goes to mapCheckOutResponse and is sent again on the wrapped
 * downstream collector. Error and loading states pass through with their exception or flag
 * unchanged. Only success payloads are rebuilt, field by field.
 */
package com.sybelix.listing.business.data.network.cartList

import app.checkout.CheckOutCartListingBillingAddressModel
import app.checkout.CheckOutDataModel
import com.sybelix.listing.datasource.network.models.cartList.checkOut.CheckOutCartListingResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

/**
 * Works as the upstream collector, so the upstream flow's collect call drives it. Every value it
 * receives is emitted on collector one for one, in the same order.
 */
class CheckOutCartListCollector(
    val collector: FlowCollector<Resource<CheckOutDataModel?>>,
    val catalogNetworkDataSourceImpl: CartListNetworkDataSourceImpl
): FlowCollector<Resource<CheckOutCartListingResponse>> {
    override suspend fun emit(value: Resource<CheckOutCartListingResponse>) {
        mapCheckOutResponse(value)
    }

    /**
     * Each of the three Resource branches emits exactly one value downstream. It then suspends
     * until that downstream emit returns, so a slow downstream collector also slows the upstream
     * flow.
     */
    suspend fun mapCheckOutResponse(value: Resource<CheckOutCartListingResponse>) {
        when (value) {
            is ErrorState -> {
                collector.emit(ErrorState(value.exception))
            }

            is LoadingState -> {
                collector.emit(LoadingState(value.isLoading))
            }

            is SuccessState -> {
                // Copies the nested payload into CheckOutDataModel. A missing billing address, or
                // any missing part of it, becomes an empty string, or 0 for pincode. For example,
                // a null city yields city = "", so the model always holds a billing address
                // object.
                collector.emit(
                    SuccessState(CheckOutDataModel(
                        GSTAmount = value.data.data.gSTAmount,
                        totalAmount = value.data.data.totalAmount,
                        __v = value.data.data.v,
                        _id = value.data.data.id,
                        billingAddress = CheckOutCartListingBillingAddressModel(
                            addressLine1 = value.data.data.billingAddress?.addressLine1?:"",
                            addressLine2 = value.data.data.billingAddress?.addressLine2?:"",
                            city = value.data.data.billingAddress?.city?:"",
                            pincode = value.data.data.billingAddress?.pincode?:0,
                            state = value.data.data.billingAddress?.state?:"",
                            district = value.data.data.billingAddress?.district?:""
                        ),
                        businessId = value.data.data.businessId,
                        cartItems = value.data.data.cartItems,
                        createdAt = value.data.data.createdAt,
                        createdBy = value.data.data.createdBy,
                        cartTotal = value.data.data.cartTotal,
                        invoiceDate = value.data.data.invoiceDate,
                        invoiceNumber = value.data.data.invoiceNumber,
                        invoiceStatus = value.data.data.invoiceStatus,
                        invoiceType = value.data.data.invoiceType,
                        paymentStatus = value.data.data.paymentStatus,
                        updatedAt = value.data.data.updatedAt
                    ))
                )
            }
        }
    }
}
