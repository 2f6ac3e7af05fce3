package com.sybelix.listing.business.repository

import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.listing.business.data.network.sentrfq.detail.SentRfqDetailApi
import kotlinx.coroutines.flow.FlowCollector

/**
 * Success emits the detail data the source mapped, null when it is
 * missing; error and loading states are rebuilt with their error and status kept.
 */
suspend fun FlowCollector<Any?>.collectSentRfqDetail(api:SentRfqDetailApi, token:String, id:String, businessId:String) { api.getSentRfqDetail(token, id, businessId).collect { emit(when (it) { is SuccessState -> SuccessState(it.data); is ErrorState -> ErrorState(it.exception); is LoadingState -> LoadingState(it.isLoading) }) } }
