package com.sybelix.listing.business.data.network.cartList

import app.model.checkout.CheckOutCartListingSubmitRequest
import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.models.cartList.checkOut.CheckOutCartListingBillingAddress
import com.sybelix.listing.datasource.network.models.cartList.checkOut.CheckOutCartListingRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.Resource

internal fun checkOutCartListingFlow(
    dataSource: CartListNetworkDataSourceImpl,
    token: String,
    checkOutCartListingSubmitRequest: CheckOutCartListingSubmitRequest
): Flow<Resource<Any>> {
    return flow {

        // A missing billing address or field becomes an empty string, or 0 for pincode, so the
        // request is always built. The address district is sent as billingCountry, and cartTotal
        // as cartGstAmount.
        val checkOutRequest = CheckOutCartListingRequest(

                CheckOutCartListingBillingAddress(
                    billingAddress1 = checkOutCartListingSubmitRequest.billingAddress?.addressLine1?:"",
                    billingAddress2 = checkOutCartListingSubmitRequest.billingAddress?.addressLine2?:"",
                    billingCity = checkOutCartListingSubmitRequest.billingAddress?.city?:"",
                    billingPincode = checkOutCartListingSubmitRequest.billingAddress?.pincode?:0,
                    billingProvince = checkOutCartListingSubmitRequest.billingAddress?.state?:"",
                    billingCountry = checkOutCartListingSubmitRequest.billingAddress?.district?:""
                ),
                businessId = checkOutCartListingSubmitRequest.businessId,
                cartItemList = checkOutCartListingSubmitRequest.cartItems,
                gSTAmount = checkOutCartListingSubmitRequest.gstAmount,
                totalAmount = checkOutCartListingSubmitRequest.totalAmount,
                cartGstAmount = checkOutCartListingSubmitRequest.cartTotal,
                totalServiceFee = checkOutCartListingSubmitRequest.serviceFee,
                totalTax = checkOutCartListingSubmitRequest.tax
        )
        (dataSource.networkService as ListingRetrofitServiceImpl).checkOutCartListing(
            token,
            checkOutRequest
        ).collect(CheckOutCartListCollector(this, dataSource))
    }
}
