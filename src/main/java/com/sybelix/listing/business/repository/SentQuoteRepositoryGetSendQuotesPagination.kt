package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.sentquote.SentQuoteDataSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every upstream value is re-emitted unchanged, with price bounds passed first.
 */
suspend fun FlowCollector<Any?>.collectSendQuotesPagination(api:SentQuoteDataSource, token:String, businessId:String, searchValue:String, lowestPrice:Double?, highestPrice:Double?, catalogId:String, filterByStatus:String, sortBy:String) { api.getSendQuotesPagination(lowestPrice, highestPrice, token, businessId, searchValue, catalogId, filterByStatus, sortBy).collect { emit(it) } }
