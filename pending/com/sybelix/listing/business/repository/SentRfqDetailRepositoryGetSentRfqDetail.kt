package com.sybelix.listing.business.repository

import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.listing.business.data.network.sentrfq.detail.SentRfqDetailApi
import com.sybelix.listing.business.data.network.sentrfq.detail.SentRfqDetailDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same cast requirement as cancel. Success emits only the nested data, null when either layer is
 * missing; error and loading states are rebuilt with their error and status kept.
 */
suspend fun FlowCollector<Any?>.collectSentRfqDetail(api:SentRfqDetailApi, token:String, id:String, businessId:String) { (api as SentRfqDetailDataSourceImpl).getSentRfqDetail(token, id, businessId).collect { emit(when (it) { is SuccessState -> SuccessState(it.data?.data); is ErrorState -> ErrorState(it.exception); is LoadingState -> LoadingState(it.isLoading) }) } }
