/*
 * Passes subscription operations (plan listing, wallet subscription, active plan, subscribing,
 * renew status, cancelling, invoices and upgrade plans) from callers to
 * SubscriptionsNetworkDataSource. Each method builds a cold flow that, when collected, calls the
 * matching data source method and re-emits each DataState it yields unchanged and in the same
 * order. No state is kept between calls, and no method depends on another having run first.
 */
package com.project.sybelix.business.repository

import com.project.sybelix.business.data.network.subscription.SubscriptionsNetworkDataSource
import com.project.sybelix.business.domain.model.subscriptionInvoice.request.SubscriptionInvoiceRequestModel
import com.project.sybelix.datasource.network.models.cancelSubscription.CancelSubscriptionRequest
import com.project.sybelix.datasource.network.models.subscription.SubscriptionNetworkRequest
import com.project.sybelix.datasource.network.models.subscriptionList.UpgradePlansRequest
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.renewStatus.RenewStatusData
import com.project.sybelix.business.domain.model.subscription.CancelSubscription
import com.project.sybelix.business.domain.model.subscription.SubscribedPlan
import com.project.sybelix.business.domain.model.subscriptionInvoice.response.SubscriptionInvoiceModel
import com.project.sybelix.business.domain.model.subscriptionList.SubscriptionPlan
import com.project.sybelix.datasource.network.models.activeSubscription.ActiveSubscriptionNetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds only the data source; every method forwards its arguments to it with no caching or
 * mapping.
 */
class SubscriptionsRepository(
    private val subscriptionsNetworkDataSource: SubscriptionsNetworkDataSource
) {

    /**
     * The data source call is inside the flow builder, so it runs only when the flow is collected
     * and again on each new collection.
     */
    suspend fun getAllSubscriptionPlans(token: String): Flow<DataState<List<SubscriptionPlan>>?> = flow {
        subscriptionsNetworkDataSource.getAllSubscriptionPlans(
            token = token
        ).collect { dataState ->
            emit(dataState)
        }
    }

    /**
     * The request string is passed to the data source as its building argument.
     */
    suspend fun subscribeToWallet(authToken: String, request: String): Flow<DataState<Any>?> =
        flow {
            subscriptionsNetworkDataSource.subscribeToWallet(
                authToken = authToken,
                building = request
            ).collect { dataState ->
                emit(dataState)
            }
        }

    /**
     * Unlike most methods here, this one returns the network response type rather than a domain
     * model.
     */
    suspend fun getActiveSubscriptionPlan(token: String, businessId: String): Flow<DataState<ActiveSubscriptionNetworkResponse>?> =
        flow {
            subscriptionsNetworkDataSource.getActiveSubscriptionPlan(
                token = token,
                businessId = businessId
            ).collect {
                // No catch is applied, so an exception thrown by the upstream flow reaches the
                // collector of this flow.
                emit(it)
            }
        }


    /**
     * The request is forwarded as subscriptionNetworkRequest.
     */
    suspend fun getSubscriptionPlan(token: String, request:SubscriptionNetworkRequest):Flow<DataState<SubscribedPlan>?> =
        flow {
            subscriptionsNetworkDataSource.getSubscriptionPlan(
                token = token,
                subscriptionNetworkRequest = request
            ).collect {
                emit(it)
            }
        }

    /**
     * Uses authToken, like subscribeToWallet, while the other methods take a parameter named
     * token.
     */
    suspend fun checkRenewStatus(
        authToken: String,
        businessId: String
    ): Flow<DataState<RenewStatusData>?> = flow {
        subscriptionsNetworkDataSource.checkRenewStatus(
            authToken = authToken,
            businessId = businessId
        ).collect {
            emit(it)
        }
    }

    /**
     * The cancel request is forwarded as cancelSubscriptionRequest.
     */
    suspend fun cancelSubscription(
        token: String,
        request: CancelSubscriptionRequest,
    ): Flow<DataState<CancelSubscription>?> = flow {
        subscriptionsNetworkDataSource.cancelSubscription(
            token= token,
            cancelSubscriptionRequest = request,
        ).collect {
            emit(it)
        }
    }

    /**
     * The DataState's data is itself nullable, so collectors must handle an emitted DataState
     * carrying no invoice.
     */
    suspend fun getSubscriptionInvoice(
        token: String,
        request: SubscriptionInvoiceRequestModel
    ): Flow<DataState<SubscriptionInvoiceModel?>?> = flow {
        subscriptionsNetworkDataSource.getSubscriptionInvoice(
            token = token,
            subInvoiceRequestModel = request
        ).collect {
            emit(it)
        }
    }

    /**
     * Delegates to the data source's getUpgradePlane and emits the same plan list type as
     * getAllSubscriptionPlans.
     */
    suspend fun getUpgradePlans(token: String, request: UpgradePlansRequest):Flow<DataState<List<SubscriptionPlan>>?> = flow {
        subscriptionsNetworkDataSource.getUpgradePlane(
            token = token,
            upgradePlansRequest =  request
        ).collect {
            emit(it)
        }
    }


}
