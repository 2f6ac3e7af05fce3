package com.sybelix.common.business.data.network.subscription

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import app.subscription.SubscriptionCount
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.models.subscriptionHistory.SubscriptionHistoryData
import com.google.common.reflect.CommonNetworkMappers as r_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import subscription.SubscriptionHistoryItemData

/**
 * dataMapper is kept but never called here; only responseMapper takes part in mapping.
 */
class SubscriptionPlanNetworkDataSourceImpl(
    private val retrofitService: CommonRetrofitService,
    private val dataMapper: r_2,
    private val responseMapper: SubscriptionHistoryResponseMapper,
): SubscriptionPlanNetworkDataSource {

    override fun getSubscriptionCount(
        authToken: String,
        businessId: String
    ): Flow<ViewState<SubscriptionCount>> = flow {
       // Each upstream state is re-emitted one for one, so loading and error states reach
       // collectors in the same order they arrive; only a success payload is converted.
       retrofitService.getSubscriptionCount(authToken, businessId).collect { result ->
           when(result){
               is ResultSuccess->{
                   // Map the network entity to the domain model
                   val entity = result.data.data
                   // Argument order must match the SubscriptionCount constructor, since all four
                   // values are passed by position.
                   val domainModel = SubscriptionCount(
                       entity.businessListingRemainingCount,
                       entity.id,
                       entity.qcReportsRemainingCount,
                       entity.subscriptionCount
                   )
                   emit(ResultSuccess(domainModel))
               }
               is ResultError-> emit(ResultError(result.exception))
               is LoadingState-> emit(LoadingState(result.isLoading))
           }
       }
    }

    override fun getSubscriptionHistory(
        token: String,
        businessId: String
    ): Flow<ViewState<SubscriptionHistoryItemData>> = flow {
        // Subscription history is read through getUserProfile; the success payload's data must be
        // a SubscriptionHistoryData for toHistoryItem to accept it.
        retrofitService.getUserProfile(token, businessId).collect { result ->
            when(result){
                is ResultSuccess->{
                    emit(ResultSuccess(toHistoryItem(result.data.data)))
                }
                is ResultError-> emit(ResultError(result.exception))
                is LoadingState-> emit(LoadingState(result.isLoading))
            }
        }
    }

    /**
     * All history conversion goes through responseMapper, so changes to the mapping belong there
     * rather than here.
     */
    private fun toHistoryItem(data: SubscriptionHistoryData): SubscriptionHistoryItemData {
        return responseMapper.mapFromEntity(data)
    }

}
