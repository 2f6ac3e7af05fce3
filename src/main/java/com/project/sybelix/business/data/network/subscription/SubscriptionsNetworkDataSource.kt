/*
 * Declares the subscription network calls. Each is a suspend function that takes an auth token and
 * returns a Flow of DataState, with no nullable layers. Some take request objects from the network
 * model package. getSubscriptionInvoice instead takes a domain request model.
 * getActiveSubscriptionPlan hands back the raw network response type instead of a domain model.
 */
package com.project.sybelix.business.data.network.subscription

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

interface SubscriptionsNetworkDataSource {

    /**
     * The request is a network-layer object, and the result is the domain SubscribedPlan.
     */
    suspend fun getSubscriptionPlan(
        token: String,
        subscriptionNetworkRequest: SubscriptionNetworkRequest
    ): Flow<DataState<SubscribedPlan>>

    suspend fun cancelSubscription(
        token: String,
        cancelSubscriptionRequest: CancelSubscriptionRequest
    ): Flow<DataState<CancelSubscription>>

    /**
     * Returns the same element type, SubscriptionPlan, as getAllSubscriptionPlans, but narrowed by
     * an UpgradePlansRequest.
     */
    suspend fun getUpgradePlane(
        token: String,
        upgradePlansRequest: UpgradePlansRequest
    ): Flow<DataState<List<SubscriptionPlan>>>

    suspend fun checkRenewStatus(
        authToken: String,
        businessId: String
    ):Flow<DataState<RenewStatusData>>

    suspend fun getAllSubscriptionPlans(
        token: String
    ):Flow<DataState<List<SubscriptionPlan>>>

     /**
      * The payload type is Any, so callers get no typed result from this call.
      */
     suspend fun subscribeToWallet(
        authToken: String,
        building: String
    ):Flow<DataState<Any>>

    /**
     * Unlike the other calls here, the DataState payload is the network response model.
     */
    suspend fun getActiveSubscriptionPlan(
        token: String,
        businessId: String
    ):Flow<DataState<ActiveSubscriptionNetworkResponse>>

    /**
     * The request arrives as a domain model, not a network request.
     */
    suspend fun getSubscriptionInvoice(
        token: String,
        subInvoiceRequestModel: SubscriptionInvoiceRequestModel
    ): Flow<DataState<SubscriptionInvoiceModel>>
}
