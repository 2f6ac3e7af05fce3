/*
 * Fetches subscription data for a business over the network and returns each result as a cold Flow
 * of DataState values. Every method wraps one AgriRetrofitService call in a flow builder, so the
 * request starts only when the returned flow is collected, and again on each new collection. Most
 * methods hand the service's states to a mapping collector that gets both the emitting
 * FlowCollector and this data source. The active-plan and wallet methods instead re-wrap each
 * Success, Loading and Error state inline.
 */
package com.project.sybelix.business.data.network.subscription

import com.project.sybelix.business.domain.model.subscriptionInvoice.request.SubscriptionInvoiceRequestModel
import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.sybelix.datasource.network.mappers.ActiveSubscriptionMapper
import com.project.agrireach.datasource.network.mappers.CancelSubscriptionMapper
import com.project.agrireach.datasource.network.mappers.RenewStatusNetworkMapper
import com.project.agrireach.datasource.network.mappers.SubscriptionInvoiceNetworkMapper
import com.project.agrireach.datasource.network.mappers.SubscriptionInvoiceRequestMapper
import com.project.agrireach.datasource.network.mappers.SubscriptionListMapper
import com.project.agrireach.datasource.network.mappers.SubscriptionNetworkMapper
import com.project.sybelix.datasource.network.models.cancelSubscription.CancelSubscriptionRequest
import com.project.sybelix.datasource.network.models.subscription.SubscriptionNetworkRequest
import com.project.sybelix.datasource.network.models.subscriptionInvoice.request.SubscriptionInvoiceNetworkRequest
import com.project.sybelix.datasource.network.models.subscriptionList.UpgradePlansRequest
import com.project.sybelix.datasource.network.models.walletSubscribe.WalletSubscribeRequest
import com.project.agrireach.business.data.network.subscription.CancelSubscriptionMappingCollector
import com.project.agrireach.business.data.network.subscription.RenewStatusMappingCollector
import com.project.agrireach.business.data.network.subscription.SubscriptionInvoiceMappingCollector
import com.project.agrireach.business.data.network.subscription.SubscriptionListMappingCollector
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
 * The mappers are public Java fields rather than private properties. The collectors built below
 * are given this instance as their second argument.
 */
class SubscriptionsNetworkDataSourceImpl(
    private val agriRetrofitService: AgriRetrofitService,
    @JvmField val subscriptionListMapper: SubscriptionListMapper,
    @JvmField val subscriptionNetworkMapper: SubscriptionNetworkMapper,
    @JvmField val activeSubscriptionMapper: ActiveSubscriptionMapper,
    @JvmField val cancelSubscriptionMapper: CancelSubscriptionMapper,
    @JvmField val subscriptionInvoiceRequestMapper: SubscriptionInvoiceRequestMapper,
    @JvmField val subscriptionInvoiceNetworkMapper: SubscriptionInvoiceNetworkMapper,
    @JvmField val renewStatusNetworkMapper: RenewStatusNetworkMapper
): SubscriptionsNetworkDataSource {
    /**
     * The suspend modifier does no work here, since the body only builds a flow. Collection stays
     * inside the flow builder, so any exception thrown by the service flow or the collector
     * reaches whoever collects the result.
     */
    override suspend fun getAllSubscriptionPlans(token: String): Flow<DataState<List<SubscriptionPlan>>> = flow {
        agriRetrofitService.getAllSubscriptionPlans(token)
            .collect(SubscriptionListMappingCollector(this, this@SubscriptionsNetworkDataSourceImpl))
    }

    override suspend fun getUpgradePlane(
        token: String,
        upgradePlansRequest: UpgradePlansRequest
    ): Flow<DataState<List<SubscriptionPlan>>> = flow {
        // This feeds the same list-of-plans result type as getAllSubscriptionPlans, but through
        // SubscriptionListMappingCollector2, with the upgrade request passed to the service.
        agriRetrofitService.getUpgradePlans(token, upgradePlansRequest)
            .collect(SubscriptionListMappingCollector2(this, this@SubscriptionsNetworkDataSourceImpl))
    }

    override suspend fun getSubscriptionPlan(
        token: String,
        subscriptionNetworkRequest: SubscriptionNetworkRequest
    ): Flow<DataState<SubscribedPlan>> = flow {
        // A single plan uses subscriptionNetworkMapper, not the list mapper.
        agriRetrofitService.getSubscriptionPlan(token, subscriptionNetworkRequest)
            .collect(SubscriptionMappingCollector(this, this@SubscriptionsNetworkDataSourceImpl))
    }

    /**
     * This returns the raw network response type rather than a domain model, and no mapper is
     * applied.
     */
    override suspend fun getActiveSubscriptionPlan(
        token: String,
        businessId: String
    ): Flow<DataState<ActiveSubscriptionNetworkResponse>> = flow {
        agriRetrofitService.getActiveSubscriptionPlan(token, businessId).collect { dataState ->
            when (dataState) {
                is DataState.Success<*> -> {
                    // The payload arrives untyped because the branch matches Success<*>, and the
                    // cast below restores its type.
                    val response = dataState.data

                    // A null payload emits nothing, so the flow completes with no Success and no
                    // Error for this state; collectors waiting for a result must treat completion
                    // alone as the end.
                    response?.let {
                        // The cast is unchecked against the service's declared type. A non-null
                        // payload of another class throws ClassCastException inside the flow,
                        // which the collector receives.
                        emit(DataState.Success(response as ActiveSubscriptionNetworkResponse))
                    }
                }
                is DataState.Loading<*> -> {
                    // Loading is rebuilt rather than forwarded so that its generic type matches
                    // the flow's element type. Only the loading flag is copied.
                    emit(DataState.Loading(dataState.loading))
                }
                is DataState.Error<*> -> {
                    // Only the exception is carried into the new Error.
                    emit(DataState.Error(exception = dataState.exception))
                }
            }
        }
    }

    override suspend fun cancelSubscription(
        token: String,
        cancelSubscriptionRequest: CancelSubscriptionRequest
    ): Flow<DataState<CancelSubscription>> = flow {
        agriRetrofitService.cancelSubscription(token, cancelSubscriptionRequest)
            .collect(CancelSubscriptionMappingCollector(this, this@SubscriptionsNetworkDataSourceImpl))
    }

    override suspend fun getSubscriptionInvoice(
        token: String,
        subInvoiceRequestModel: SubscriptionInvoiceRequestModel,
    ): Flow<DataState<SubscriptionInvoiceModel>> = flow {
        // The domain request is mapped to its network form inside the flow, so this runs on every
        // collection, before the service call. A mapping failure ends the flow before any request
        // is sent.
        val subscriptionInvoiceRequest: SubscriptionInvoiceNetworkRequest =
            subscriptionInvoiceRequestMapper.mapToEntity(
            subInvoiceRequestModel
        )
        agriRetrofitService.getSubscriptionInvoice(token, subscriptionInvoiceRequest)
            .collect(SubscriptionInvoiceMappingCollector(this, this@SubscriptionsNetworkDataSourceImpl))
    }

    override suspend fun checkRenewStatus(
        authToken: String,
        businessId: String
    ): Flow<DataState<RenewStatusData>> = flow {
        agriRetrofitService.checkRenewStatus(authToken, businessId)
            .collect(RenewStatusMappingCollector(this, this@SubscriptionsNetworkDataSourceImpl))
    }

    override suspend fun subscribeToWallet(
        authToken: String,
        building: String
    ): Flow<DataState<Any>> = flow {
        agriRetrofitService.subscribeToWallet(
            authToken,
            WalletSubscribeRequest(
                amount = building.toDouble()
            )
        ).collect{dataState ->
            when(dataState){
                is DataState.Success<*> -> {
                    val response = dataState.data

                    // As with the active-plan result, a null payload produces no emission. Any
                    // non-null payload is passed through untyped as DataState<Any>.
                    response?.let {
                        emit(DataState.Success(response))
                    }
                }
                is DataState.Loading<*> -> {
                    // Loading is rebuilt with only its loading flag, as in the active-plan flow.
                    emit(DataState.Loading(dataState.loading))
                }
                is DataState.Error<*> -> {
                    // Only the exception is carried into the new Error, as in the active-plan
                    // flow.
                    emit(DataState.Error(exception = dataState.exception))
                }
            }
        }
    }

}
