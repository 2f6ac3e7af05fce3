package com.sybelix.listing.business.repository

import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.listing.business.data.network.sentrfq.detail.SentRfqDetailApi
import kotlinx.coroutines.flow.FlowCollector

/**
 * Success passes the cancel response on; a null payload becomes SuccessState(null) rather than an
 * error.
 */
suspend fun FlowCollector<Any?>.collectCancelSentRfq(api:SentRfqDetailApi, token:String, rfqId:String, status:String) { api.cancelSentRfq(token, rfqId, status).collect { emit(when (it) { is SuccessState -> SuccessState(it.data); is ErrorState -> ErrorState(it.exception); is LoadingState -> LoadingState(it.isLoading) }) } }
