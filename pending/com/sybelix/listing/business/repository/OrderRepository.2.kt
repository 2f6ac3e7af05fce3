package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.order.OrderNetworkDataSource
import payload.AcceptDeliveryPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import state.Resource

/**
 * Every method returns a cold flow that calls the data source only when collected and emits
 * whatever that source emits, in the same order.
 */
public class OrderRepository(
        val orderNetworkDataSource: OrderNetworkDataSource,
) {
  public fun checkoutPurchaseDetails(token: String?, id: String?): Flow<Resource<*>> = flow {
    emitAll(orderNetworkDataSource.checkoutPurchaseDetails(token, id))
  }

  public fun checkoutSalesDetails(token: String?, id: String?): Flow<Resource<*>> = flow {
    emitAll(orderNetworkDataSource.checkoutSalesDetails(token, id))
  }

  /**
   * The amount arrives as a Float and the gateway fee as a Double, and both are passed on
   * unchanged.
   */
  public fun generateEmdGenerate(
    token: String?, purposeId: String?, amount: Float, purposeType: String?, gatewayFee: Double,
  ): Flow<Resource<*>> = flow {
    emitAll(orderNetworkDataSource.generateEMD(token, purposeId, amount, purposeType,
        gatewayFee))
  }

  /**
   * Null token, order key or search values go to the data source as they are.
   */
  public fun getOrderList(
    token: String?,
    orderKey: String?,
    search: String?,
  ): Flow<Resource<*>> = flow {
    emitAll(orderNetworkDataSource.getOrderList(token, orderKey, search))
  }

  public fun getPurchaseOrderDetails(
    token: String?,
    id: String?,
  ): Flow<Resource<*>> = flow {
    emitAll(orderNetworkDataSource.getPurchaseOrderDetails(token, id))
  }

  public fun getSalesOrderDetails(token: String?, id: String?): Flow<Resource<*>> = flow {
    emitAll(orderNetworkDataSource.getSalesOrderDetails(token, id))
  }

  public fun getSellerEMDDetails(
    token: String?,
    creditId: String?,
  ): Flow<Resource<*>> = flow {
    emitAll(orderNetworkDataSource.getSellerEMDDetails(token, creditId))
  }

  /**
   * The public name differs from the data source call; it maps onto requestAcceptance.
   */
  public fun requestAcceptanceStatus(token: String?, id: String?): Flow<Resource<*>> = flow {
    emitAll(orderNetworkDataSource.requestAcceptance(token, id))
  }

  /**
   * Unlike the other methods, this one routes states through ReviewsRatingsMapper, so each one is
   * rebuilt rather than sent on as the same object.
   */
  public fun reviewsRatings(token: String?, payload: AcceptDeliveryPayload?): Flow<Resource<*>> = flow {
    // Each upstream state is rebuilt before it is passed on.
    orderNetworkDataSource.reviewsRatings(token, payload).collect(ReviewsRatingsMapper(this))
  }


}
