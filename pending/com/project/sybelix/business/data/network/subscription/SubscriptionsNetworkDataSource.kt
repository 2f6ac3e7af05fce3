package com.project.sybelix.business.data.network.subscription

import com.project.sybelix.business.domain.model.subscriptionInvoice.request.SubscriptionInvoiceRequestModel
import com.project.sybelix.datasource.network.models.cancelSubscription.CancelSubscriptionRequest
import com.project.sybelix.datasource.network.models.subscription.SubscriptionNetworkRequest
import com.project.sybelix.datasource.network.models.subscriptionList.UpgradePlansRequest
import kotlinx.coroutines.flow.Flow

/**
 * Subscription calls; each takes the auth token first and returns a flow of possibly null
 * responses, so callers must handle null at both levels.
 */
interface SubscriptionsNetworkDataSource {

    suspend fun getSubscriptionPlan(
        authToken: String,
        request: SubscriptionNetworkRequest
    ): Flow<Response<SubscriptionsModel?>?>

    suspend fun cancelSubscription(
        authToken: String,
        request: CancelSubscriptionRequest
    ): Flow<Response<CancelSubscriptionResponse>?>

    /**
     * Returns the plans open for upgrade, chosen by the fields of the request.
     */
    suspend fun getUpgradePlane(
        authToken: String,
        request: UpgradePlansRequest
    ): Flow<Response<SubscriptionData?>?>

    suspend fun checkRenewStatus(
        authToken: String,
        subscriptionId: String
    ):Flow<Response<RenewStatusResponse?>?>

    suspend fun getAllSubscriptionPlans(
        authToken: String
    ):Flow<Response<SubscriptionList?>?>

     /**
      * The response payload is a plain string, not a mapped model.
      */
     suspend fun subscribeToWallet(
        authToken: String,
        planId: String
    ):Flow<Response<String?>?>

    /**
     * Looks up the plan active for one business, not for the user.
     */
    suspend fun getActiveSubscriptionPlan(
        authToken: String,
        businessId: String
    ):Flow<Response<ActivePlanResponse?>?>

    suspend fun getSubscriptionInvoice(
        authToken: String,
        request: SubscriptionInvoiceRequestModel
    ): Flow<Response<InvoiceResponse?>?>
}
