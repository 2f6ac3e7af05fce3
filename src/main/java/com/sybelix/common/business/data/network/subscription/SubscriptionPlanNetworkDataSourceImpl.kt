/*
 * Turns the shared Retrofit service's subscription calls into the shapes that callers of
 * SubscriptionPlanNetworkDataSource consume. The count call is passed on state by state, and only
 * the success payload is converted into a SubscriptionCount. The history call stays a paged flow,
 * and each of its items is converted through SubscriptionHistoryResponseMapper.
 */
package com.sybelix.common.business.data.network.subscription

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import app.subscription.SubscriptionCount
import androidx.paging.PagingData
import androidx.paging.map
import com.sybelix.common.datasource.network.models.subscriptionCount.SubscriptionCountNetworkResponse
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.models.subscriptionHistory.SubscriptionHistoryData
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import subscription.SubscriptionHistoryItemData

class SubscriptionPlanNetworkDataSourceImpl(
    private val retrofitService: CommonRetrofitService,
    private val dataMapper: CommonNetworkMappers,
    private val responseMapper: SubscriptionHistoryResponseMapper,
): SubscriptionPlanNetworkDataSource {

    override fun getSubscriptionCount(
        authToken: String,
        businessId: String
    ): Flow<ViewState> = flow {
       // Each state from the service is re-emitted in the order it arrives. Loading and error
       // states keep their flag or exception unchanged.
       retrofitService.getSubscriptionCount(authToken, businessId).collect { result ->
           when(result){
               is ResultSuccess->{
                   // Map the network entity to the domain model
                   val entity = (result.data as SubscriptionCountNetworkResponse).data
                   // Fields are copied one to one, except that the entity's id fills the domain
                   // model's _id.
                   val domainModel = SubscriptionCount(
                       businessListingRemainingCount = entity.businessListingRemainingCount,
                       _id = entity.id,
                       qcReportsRemainingCount = entity.qcReportsRemainingCount,
                       subscriptionCount = entity.subscriptionCount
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
    ): Flow<PagingData<SubscriptionHistoryItemData>> =
        // Subscription history is a paged list; each item of a page must be a
        // SubscriptionHistoryData for toHistoryItem to accept it.
        retrofitService.getSubscriptionHistory(token, businessId).map { page ->
            page.map { toHistoryItem(it as SubscriptionHistoryData) }
        }

    /**
     * Delegates to the injected response mapper, so the rules for turning one history row into an
     * item are kept there.
     */
    private fun toHistoryItem(data: SubscriptionHistoryData): SubscriptionHistoryItemData {
        return responseMapper.mapFromEntity(data)
    }

}
