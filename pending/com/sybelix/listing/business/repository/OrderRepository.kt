package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.order.OrderNetworkDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.AcceptDeliveryPayload

/**
 * Each method adapts one data-source call into a flow that re-emits its results. Success values
 * arrive as bare payloads and Failure values arrive as their wrapper, both on the same flow.
 */
class OrderRepository(
    private val orderNetworkDataSource: OrderNetworkDataSource
) {
    fun getOrderList(
        token: String,
        businessId: String,
        status: String
    ) = flow {
        // Every result the data source emits is forwarded in the same order, so a source that
        // emits several times produces several values here.
        orderNetworkDataSource.getOrderList(
            token,
            businessId,
            status
        ).collect { result ->
            when (result) {
                is NetworkResult.Success -> {
                    // Success emits only the unwrapped payload, so the flow's element type is the
                    // common supertype of the payload and the Failure wrapper, not a typed result.
                    emit(result.data)
                }

                is NetworkResult.Failure -> {
                    // The Failure is emitted as it is, not unwrapped, so collectors must
                    // type-check each value to tell an error from a success payload.
                    emit(result)
                }
            }
        }
    }

    fun getSalesOrderDetails(
        token: String,
        orderId: String
    ) = flow {
        orderNetworkDataSource.getSalesOrderDetails(
            token,
            orderId
        ).collect { result ->
            when (result) {
                is NetworkResult.Success -> {
                    emit(result.data)
                }

                is NetworkResult.Failure -> {
                    emit(result)
                }
            }
        }
    }

    fun getPurchaseOrderDetails(
        token: String,
        orderId: String
    ) = flow {
        orderNetworkDataSource.getPurchaseOrderDetails(
            token,
            orderId
        ).collect { result ->
            when (result) {
                is NetworkResult.Success -> {
                    emit(result.data)
                }

                is NetworkResult.Failure -> {
                    emit(result)
                }
            }
        }
    }

    /**
     * The EMD percentage and total amount are passed through unchanged. Any range checks or
     * rounding happen in the data source, not in this method.
     */
    fun generateEmdGenerate(
        token: String,
        businessId: String,
        emdPercentage: Float,
        listingExecutionId: String,
        totalAmount: Double
    ) = flow {
        orderNetworkDataSource.generateEmdGenerate(
            token,
            businessId,
            emdPercentage,
            listingExecutionId,
            totalAmount
        ).collect { result ->
            when (result) {
                is NetworkResult.Success -> {
                    emit(result.data)
                }

                is NetworkResult.Failure -> {
                    emit(result)
                }
            }
        }
    }

    fun checkoutSalesDetails(
        token: String,
        orderId: String
    ) = flow {
        orderNetworkDataSource.checkoutSalesDetails(
            token,
            orderId
        ).collect { result ->
            when (result) {
                is NetworkResult.Success -> {
                    emit(result.data)
                }

                is NetworkResult.Failure -> {
                    emit(result)
                }
            }
        }
    }

    fun getSellerEMDDetails(
        token: String,
        orderId: String
    ) = flow {
        orderNetworkDataSource.getSellerEMDDetails(
            token,
            orderId
        ).collect { result ->
            when (result) {
                is NetworkResult.Success -> {
                    emit(result.data)
                }

                is NetworkResult.Failure -> {
                    emit(result)
                }
            }
        }
    }

    /**
     * Collecting this flow sends the acceptance-status request again on every collection, so
     * collect it once per user action.
     */
    fun requestAcceptanceStatus(
        token: String,
        orderId: String,
    ) = flow {
        orderNetworkDataSource.requestAcceptanceStatus(
            token,
            orderId
        ).collect { result ->
            when (result) {
                is NetworkResult.Success -> {
                    emit(result.data)
                }

                is NetworkResult.Failure -> {
                    emit(result)
                }
            }
        }
    }

    fun getBuyerDeliveryAcceptDetails(
        token: String,
        orderId: String,
    ) = flow {
        orderNetworkDataSource.getBuyerDeliveryAcceptDetails(
            token,
            orderId
        ).collect { result ->
            when (result) {
                is NetworkResult.Success -> {
                    emit(result.data)
                }

                is NetworkResult.Failure -> {
                    emit(result)
                }
            }
        }
    }

    fun checkoutPurchaseDetails(
        token: String,
        orderId: String,
    ) = flow {
        orderNetworkDataSource.checkoutPurchaseDetails(
            token,
            orderId
        ).collect { result ->
            when (result) {
                is NetworkResult.Success -> {
                    emit(result.data)
                }

                is NetworkResult.Failure -> {
                    emit(result)
                }
            }
        }
    }

    /**
     * The rating and review submission is sent as an AcceptDeliveryPayload. Callers must build
     * that type, not a separate review model.
     */
    fun reviewsRatings(
        token: String,
        ratingReviewRequestSubmit: AcceptDeliveryPayload,
    ) = flow {
        orderNetworkDataSource.reviewsRatings(
            token,
            ratingReviewRequestSubmit
        ).collect { result ->
            when (result) {
                is NetworkResult.Success -> {
                    emit(result.data)
                }

                is NetworkResult.Failure -> {
                    emit(result)
                }
            }
        }
    }
}
