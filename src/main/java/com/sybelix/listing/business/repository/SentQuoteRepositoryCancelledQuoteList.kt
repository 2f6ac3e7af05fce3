package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.sentquote.SentQuoteDataSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Argument order differs: price bounds come before the token.
 */
suspend fun FlowCollector<Any?>.collectCancelledQuoteList(api:SentQuoteDataSource, token:String, businessId:String, searchValue:String, lowestPrice:Double?, highestPrice:Double?, catalogId:String, sortBy:String) { api.cancelledQuoteFilter(lowestPrice, highestPrice, token, businessId, searchValue, catalogId, sortBy).collect { emit(it) } }
