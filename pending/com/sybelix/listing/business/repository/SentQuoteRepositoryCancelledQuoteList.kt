package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.sentquote.SentQuoteDataSource
import com.sybelix.listing.business.data.network.sentquote.SentQuoteDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * The parameter is typed as the interface but cast to SentQuoteDataSourceImpl, so any other
 * implementation throws ClassCastException. Argument order differs: price bounds come before the
 * token.
 */
suspend fun FlowCollector<Any?>.collectCancelledQuoteList(api:SentQuoteDataSource, token:String, businessId:String, searchValue:String, lowestPrice:Double?, highestPrice:Double?, catalogId:String, sortBy:String) { (api as SentQuoteDataSourceImpl).cancelledQuoteFilter(lowestPrice, highestPrice, token, businessId, searchValue, catalogId, sortBy).collect { emit(it) } }
