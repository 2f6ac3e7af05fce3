/*
 * Reduces a seller EMD details response to one SellerEMDDetailsModel built from the first element
 * of its data list. States pass through emit into mapResult. Each loading, error or success state
 * leads to one downstream emission in the same call. The nested billing address becomes the emd
 * package's BillingAddressModel.
 */
package com.sybelix.listing.business.data.network.order

import emd.BillingAddressModel
import emd.SellerEMDDetailsModel
import com.sybelix.listing.datasource.network.models.sellerEMDDetails.Data
import com.sybelix.listing.datasource.network.models.sellerEMDDetails.SellerEMDDetailsNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

/**
 * Collector that maps seller EMD details network responses to domain models and emits them downstream.
 */
class SellerEMDDetailsFlowMapper(
        val downstream: FlowCollector<Resource<SellerEMDDetailsModel>>,
        val dataSource: OrderNetworkDataSourceImpl
                                   )

        : FlowCollector<Resource<SellerEMDDetailsNetworkResponse>> {

    suspend fun mapResult(result: Resource<SellerEMDDetailsNetworkResponse>) {
        // With a list of two entries, only the first is mapped and the second is dropped. An empty
        // list makes data[0] throw an index-out-of-bounds exception, so this mapper emits neither
        // a SuccessState nor an ErrorState for it.
        when (result) {
            is SuccessState -> {
                // map the first network entity to domain model
                val entity: Data = result.data.data[0]
                // Fields are copied unchanged, including emdPercentage, totalAmount and
                // totalAmountEmd. No amount is recomputed here, so totalAmountEmd is exactly what
                // the response sent.
                val data = SellerEMDDetailsModel(
                        LEUniqueId = entity.lEUniqueId,
                        billingAddressModel = BillingAddressModel(
                                addressLine1 = entity.billingAddress.addressLine1,
                                addressLine2 = entity.billingAddress.addressLine2,
                                city = entity.billingAddress.city,
                                pincode = entity.billingAddress.pincode,
                                state = entity.billingAddress.state,
                                district = entity.billingAddress.district
                                                             ),
                        deliveryTime = entity.deliveryTime,
                        emdPercentage = entity.emdPercentage,
                        listingName = entity.listingName,
                        maxPaymentGatewayLimit = entity.maxPaymentGatewayLimit,
                        orderId = entity.orderId,
                        quantity = entity.quantity,
                        totalAmount = entity.totalAmount,
                        totalAmountEmd = entity.totalAmountEmd,
                        unitPrice = entity.unitPrice
                                                  )
                // emit
                downstream.emit(SuccessState(data))
            }

            is ErrorState -> {
                // The error is rebuilt with the same exception.
                downstream.emit(ErrorState(result.exception))
            }

            is LoadingState -> {
                // The loading flag is carried over as is.
                downstream.emit(LoadingState(result.isLoading))
            }
        }
    }

    /**
     * Any exception from mapResult, such as the empty-list case, leaves through this emit to the
     * upstream.
     */
    override suspend fun emit(value: Resource<SellerEMDDetailsNetworkResponse>) {
        mapResult(value)
    }
}
