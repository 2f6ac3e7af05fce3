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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Adapts each AgriRetrofitService call into a Flow<DataState<Any>>, converting network payloads
 * into domain models through the injected mappers. Loading and Error states are re-emitted
 * unchanged, so callers see the same state sequence the service produces.
 */
class SubscriptionsNetworkDataSourceImpl(
    private val agriRetrofitService: AgriRetrofitService,
    private val subscriptionListMapper: SubscriptionListMapper,
    private val subscriptionNetworkMapper: SubscriptionNetworkMapper,
    private val activeSubscriptionMapper: ActiveSubscriptionMapper,
    private val cancelSubscriptionMapper: CancelSubscriptionMapper,
    private val subscriptionInvoiceRequestMapper: SubscriptionInvoiceRequestMapper,
    private val subscriptionInvoiceNetworkMapper: SubscriptionInvoiceNetworkMapper,
    private val renewStatusNetworkMapper: RenewStatusNetworkMapper
): SubscriptionsNetworkDataSource {
    override suspend fun getAllSubscriptionPlans(token: String): Flow<DataState<Any>> = flow {
        agriRetrofitService.getAllSubscriptionPlans(
            token = token,
        ).collect{dataState ->
            when(dataState){
                is DataState.Data -> {
                    // The !! assumes a Data state always carries a payload; a null payload throws
                    // NullPointerException here, ending the flow with an exception instead of
                    // emitting DataState.Error.
                    emit(DataState.Data(subscriptionListMapper.mapFromEntity(dataState.data!!)))
                }
                is DataState.Loading -> {
                    emit(DataState.Loading)
                }
                is DataState.Error -> {
                    emit(DataState.Error(exception = dataState.exception))
                }
            }
        }
    }

    /**
     * Upgrade plans come back in the same shape as the full plan list, so the same
     * subscriptionListMapper handles both.
     */
    override suspend fun getUpgradePlane(
        token: String,
        getUpgradePlansRequest: UpgradePlansRequest
    ): Flow<DataState<Any>> = flow {
        agriRetrofitService.getUpgradePlans(
            token = token,
            upgradePlansRequest = getUpgradePlansRequest
        ).collect{dataState ->
            when(dataState){
                is DataState.Data -> {
                    emit(DataState.Data(subscriptionListMapper.mapFromEntity(dataState.data!!)))
                }
                is DataState.Loading -> {
                    emit(DataState.Loading)
                }
                is DataState.Error -> {
                    emit(DataState.Error(exception = dataState.exception))
                }
            }
        }
    }

    override suspend fun getSubscriptionPlan(
        token: String,
        subscriptionRequest: SubscriptionNetworkRequest
    ): Flow<DataState<Any>> = flow {
        agriRetrofitService.getSubscriptionPlan(
            token = token,
            subscriptionNetworkRequest = subscriptionRequest
        ).collect{ dataState ->
            when(dataState){
                is DataState.Data -> {
                    // A single plan uses subscriptionNetworkMapper, not the list mapper, and the
                    // !! carries the same null-payload risk.
                    emit(DataState.Data(subscriptionNetworkMapper.mapFromEntity(dataState.data!!)))
                }
                is DataState.Loading -> {
                    emit(DataState.Loading)
                }
                is DataState.Error -> {
                    emit(DataState.Error(exception = dataState.exception))
                }
            }
        }
    }

    override suspend fun getActiveSubscriptionPlan(
        token: String,
        businessId: String
    ): Flow<DataState<Any>> = flow {
        agriRetrofitService.getActiveSubscriptionPlan(
            token = token,
            businessId = businessId
        ).collect{dataState ->
            when(dataState){
                is DataState.Data -> {
                    // Unlike most methods in this class, this response is passed on unmapped.
                    val response = dataState.data

                    // A null payload emits nothing, so the flow completes with no Data and no
                    // Error for this state; collectors waiting for a result must treat completion
                    // alone as the end.
                    response?.let {
                        emit(DataState.Data(response))
                    }
                }
                is DataState.Loading -> {
                    emit(DataState.Loading)
                }
                is DataState.Error -> {
                    emit(DataState.Error(exception = dataState.exception))
                }
            }
        }

    }

    override suspend fun cancelSubscription(
        token: String,
        cancelSubscriptionRequest: CancelSubscriptionRequest
    ): Flow<DataState<Any>> = flow {
        agriRetrofitService.cancelSubscription(
            token = token,
            cancelSubscriptionRequest = cancelSubscriptionRequest
        ).collect{dataState ->
            when(dataState){
                is DataState.Data -> {
                    val cancelSubscription = cancelSubscriptionMapper.mapFromEntity(dataState.data!!)
                    // A Data response can still carry a failure: a non-empty error field is turned
                    // into a ServerError, so callers never receive a cancellation result whose
                    // error is set.
                    if (cancelSubscription.error.isNotEmpty() ){
                        // The server's own error text is dropped here; callers only ever see the
                        // fixed message passed to Message.
                        emit(DataState.Error(exception =
                        CoreException.ServerError(message = Message("CYTE")) ))
                    }else {
                        emit(DataState.Data(cancelSubscription))
                    }
                }
                is DataState.Loading -> {
                    emit(DataState.Loading)
                }
                is DataState.Error -> {
                    emit(DataState.Error(exception = dataState.exception))
                }
            }
        }
    }

    override suspend fun getSubscriptionInvoice(
        token: String,
        newSubscriptionInvoiceRequestModel: SubscriptionInvoiceRequestModel,
    ): Flow<DataState<Any>> = flow {
        // The domain request is mapped to its network form when the flow is collected, not when
        // this method is called, so each new collector maps it again and starts a new service
        // call.
        val subscriptionInvoiceRequest: SubscriptionInvoiceNetworkRequest =
            subscriptionInvoiceRequestMapper.mapToEntity(
            newSubscriptionInvoiceRequestModel
        )
        agriRetrofitService.getSubscriptionInvoice(
            token = token,
            subscriptionInvoiceRequest = subscriptionInvoiceRequest
        ).collect{dataState ->
            when(dataState){
                is DataState.Data -> {
                    // As in the other mapped calls, a null payload fails on !! rather than being
                    // reported as an Error state.
                    emit(DataState.Data(subscriptionInvoiceNetworkMapper.mapFromEntity(dataState.data!!)))
                }
                is DataState.Loading -> {
                    emit(DataState.Loading)
                }
                is DataState.Error -> {
                    emit(DataState.Error(exception = dataState.exception))
                }
            }
        }
    }

    override suspend fun checkRenewStatus(
        authToken: String,
        businessId: String
    ): Flow<DataState<Any>> = flow {
        agriRetrofitService.checkRenewStatus(
            token = authToken,
            businessId = businessId
        ).collect{dataState ->
            when(dataState){
                is DataState.Data -> {
                    // Same mapping pattern as above; the authToken parameter is passed to the
                    // service as token.
                    emit(DataState.Data(renewStatusNetworkMapper.mapFromEntity(dataState.data!!)))
                }
                is DataState.Loading -> {
                    emit(DataState.Loading)
                }
                is DataState.Error -> {
                    emit(DataState.Error(exception = dataState.exception))
                }
            }
        }
    }

    override suspend fun subscribeToWallet(
        authToken: String,
        amount: String
    ): Flow<DataState<Any>> = flow {
        agriRetrofitService.subscribeToWallet(
            token = authToken,
            walletSubscribeRequest = WalletSubscribeRequest(
                amount = amount.toDouble()
            )
        ).collect{dataState ->
            when(dataState){
                is DataState.Data -> {
                    // The raw response is forwarded without a mapper, and a null payload is
                    // skipped silently, the same as in getActiveSubscriptionPlan.
                    val response = dataState.data

                    response?.let {
                        emit(DataState.Data(response))
                    }
                }
                is DataState.Loading -> {
                    emit(DataState.Loading)
                }
                is DataState.Error -> {
                    emit(DataState.Error(exception = dataState.exception))
                }
            }
        }
    }

}
