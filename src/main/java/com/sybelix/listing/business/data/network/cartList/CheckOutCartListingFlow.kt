/*
 * Builds a cold checkout flow. When collected, it converts the app's checkout submit request into
 * a CheckOutCartListingRequest, posts it with the token and passes the resulting states through
 * CheckOutCartListCollector to emit CheckOutDataModel resources.
 */
package com.sybelix.listing.business.data.network.cartList

import app.checkout.CheckOutDataModel
import app.model.checkout.CheckOutCartListingSubmitRequest
import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.models.cartList.checkOut.CheckOutCartListingBillingAddress
import com.sybelix.listing.datasource.network.models.cartList.checkOut.CheckOutCartListingRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.Resource

/**
 * The submit request is read only when the flow is collected. Every new collection builds and
 * posts a fresh request.
 */
internal fun checkOutCartListingFlow(
    dataSource: CartListNetworkDataSourceImpl,
    token: String,
    checkOutCartListingSubmitRequest: CheckOutCartListingSubmitRequest
): Flow<Resource<CheckOutDataModel?>> {
    // cartItems entries are sent as their toString() text, so an item 42 goes out as "42".
    // dataSource.networkCallback must be a ListingRetrofitServiceImpl or the cast throws.
    return flow {

        // A missing billing address or field becomes an empty string, or 0 for pincode, so the
        // request is always built. cartTotal is sent as invoiceAmount.
        val checkOutRequest = CheckOutCartListingRequest(

                CheckOutCartListingBillingAddress(
                    addressLine1 = checkOutCartListingSubmitRequest.billingAddress?.addressLine1?:"",
                    addressLine2 = checkOutCartListingSubmitRequest.billingAddress?.addressLine2?:"",
                    city = checkOutCartListingSubmitRequest.billingAddress?.city?:"",
                    pincode = checkOutCartListingSubmitRequest.billingAddress?.pincode?:0,
                    state = checkOutCartListingSubmitRequest.billingAddress?.state?:"",
                    district = checkOutCartListingSubmitRequest.billingAddress?.district?:""
                ),
                businessId = checkOutCartListingSubmitRequest.businessId,
                cartItems = checkOutCartListingSubmitRequest.cartItems.map { it.toString() },
                gSTAmount = checkOutCartListingSubmitRequest.GSTAmount,
                totalAmount = checkOutCartListingSubmitRequest.totalAmount,
                invoiceAmount = checkOutCartListingSubmitRequest.cartTotal,
                serviceFee = checkOutCartListingSubmitRequest.serviceFee,
                tax = checkOutCartListingSubmitRequest.tax
        )
        (dataSource.networkCallback as ListingRetrofitServiceImpl).checkOutCartListing(
            token,
            checkOutRequest
        ).collect(CheckOutCartListCollector(this, dataSource))
    }
}
