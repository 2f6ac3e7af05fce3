package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.sentquote.SentQuoteDataSource
import com.sybelix.listing.business.data.network.sentquote.SentQuoteDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Casts to SentQuoteDataSourceImpl, so other implementations fail at runtime; every upstream value
 * is re-emitted unchanged, with price bounds passed first.
 */
suspend fun FlowCollector<Any?>.collectSendQuotesPagination(api:SentQuoteDataSource, token:String, businessId:String, searchValue:String, lowestPrice:Double?, highestPrice:Double?, catalogId:String, filterByStatus:String, sortBy:String) { (api as SentQuoteDataSourceImpl).getSendQuotesPagination(lowestPrice, highestPrice, token, businessId, searchValue, catalogId, filterByStatus, sortBy).collect { emit(it) } }
