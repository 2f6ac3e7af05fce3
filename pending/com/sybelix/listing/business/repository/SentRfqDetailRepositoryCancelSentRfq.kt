package com.sybelix.listing.business.repository

import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.listing.business.data.network.sentrfq.detail.SentRfqDetailApi
import com.sybelix.listing.business.data.network.sentrfq.detail.SentRfqDetailDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Requires SentRfqDetailDataSourceImpl despite the interface type. Success unwraps the inner data
 * field, so a null response or payload becomes SuccessState(null) rather than an error.
 */
suspend fun FlowCollector<Any?>.collectCancelSentRfq(api:SentRfqDetailApi, token:String, rfqId:String, status:String) { (api as SentRfqDetailDataSourceImpl).cancelSentRfq(token, rfqId, status).collect { emit(when (it) { is SuccessState -> SuccessState(it.data?.data); is ErrorState -> ErrorState(it.exception); is LoadingState -> LoadingState(it.isLoading) }) } }
