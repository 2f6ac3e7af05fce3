/*
 * Builds the cold flows behind SentQuoteDataSourceImpl. When collected, each function calls the
 * service and collects the result through a collector that writes mapped states into the outer
 * flow. The three quote lists share SentQuotePagingCollector and are told apart by 1, 2 or 3.
 * mapReceivedQuote converts one received-quote record into the row model.
 */
@file:JvmName("SentQuoteDataSourceFlows")
package com.sybelix.listing.business.data.network.sentquote

import app.quote2.AddToCartSubmit
import app.quote2.ReceivedQuoteBusinessListingDetail
import app.quote2.ReceivedQuoteDataItem
import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.models.quotes.AddToCartRequest
import com.sybelix.listing.datasource.network.models.quotes.ReceivedQuoteModelData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.Resource

// The flow bodies of SentQuoteDataSourceImpl: each runs its service call when collected and maps it
// through the collector named for it; the lists page through SentQuotePagingCollector.

private val SentQuoteDataSourceImpl.service get() = networkDataSource as ListingRetrofitServiceImpl

fun addToCart(source: SentQuoteDataSourceImpl, token: String, submit: AddToCartSubmit): Flow<Any?> = flow {
    // The submit's ids are copied in the order AddToCartRequest takes them.
    val request = AddToCartRequest(submit.businessQuotationId, submit.businessListingId, submit.buyerBusinessId, submit.sellerBusinessId)
    source.networkDataSource.addToCart(token, request).collect(AddToCartCollector(this, source))
}

fun cancelledQuoteDetails(source: SentQuoteDataSourceImpl, token: String, id: String, businessId: String): Flow<Any?> = flow {
    source.networkDataSource.cancelledQuoteDetails(token, id, businessId).collect(CancelledQuoteDetailsCollector(this, source))
}

fun quoteDetails(source: SentQuoteDataSourceImpl, token: String, id: String, businessId: String): Flow<Any?> = flow {
    source.networkDataSource.quoteDetails(token, id, businessId).collect(QuoteDetailsCollector(this, source))
}

/**
 * The service call is cast, unchecked, to a flow of Resource<Any?> so RejectQuoteCollector can
 * take it. The service property casts networkDataSource to ListingRetrofitServiceImpl and throws
 * ClassCastException for any other type.
 */
@Suppress("UNCHECKED_CAST")
fun rejectQuote(source: SentQuoteDataSourceImpl, token: String, id: String, status: String): Flow<Any?> = flow {
    (source.service.rejectQuote(token, id, status) as Flow<Resource<Any?>>).collect(RejectQuoteCollector(this))
}

fun cancelledQuoteFilter(
    source: SentQuoteDataSourceImpl, lowestPrice: Double?, highestPrice: Double?, token: String,
    businessId: String, searchValue: String, catalogId: String, sortBy: String
): Flow<Any?> = flow {
    // The price bounds move after businessId and searchValue in the service call. This filter
    // takes no filterByStatus.
    source.service.getCancelledQuoteFilterPagination(token, businessId, searchValue, lowestPrice, highestPrice, catalogId, sortBy)
        .collect(SentQuotePagingCollector(this, source, 1))
}

fun getSendQuotesPagination(
    source: SentQuoteDataSourceImpl, lowestPrice: Double?, highestPrice: Double?, token: String,
    businessId: String, searchValue: String, catalogId: String, filterByStatus: String, sortBy: String
): Flow<Any?> = flow {
    // Same argument order as the cancelled filter, with filterByStatus added before sortBy.
    source.service.getSendQuotesPagination(token, businessId, searchValue, lowestPrice, highestPrice, catalogId, filterByStatus, sortBy)
        .collect(SentQuotePagingCollector(this, source, 2))
}

fun receivedQuotePagination(
    source: SentQuoteDataSourceImpl, lowestPrice: Double?, highestPrice: Double?, token: String,
    businessId: String, searchValue: String, catalogId: String, filterByStatus: String, sortBy: String
): Flow<Any?> = flow {
    // Received quotes go to the same paging collector, told apart by 3.
    source.service.receivedQuotesPagination(token, businessId, searchValue, lowestPrice, highestPrice, catalogId, filterByStatus, sortBy)
        .collect(SentQuotePagingCollector(this, source, 3))
}

// Builds the received-quote row field by field. Each nullable field goes through toString(), so a
// null value becomes the text "null"; businesslistingDetail must be present.
fun mapReceivedQuote(data: ReceivedQuoteModelData): ReceivedQuoteDataItem {
    // quoteUniqeId is the only field passed without toString, so it keeps its own type and any
    // null.
    return ReceivedQuoteDataItem(
        unitOfMeasurement = data.unitOfMeasurement.toString(),
        createdAt = data.createdAt.toString(),
        quantity = data.quantity.toString(),
        deliveryTime = data.deliveryTime.toString(),
        businessName = data.businessName.toString(),
        Id = data.Id.toString(),
        quoteUniqeId = data.quoteUniqeId,
        businesslistingDetail = data.businesslistingDetail!!.let {
            // A missing businesslistingDetail makes the !! above throw NullPointerException before
            // this runs.
            ReceivedQuoteBusinessListingDetail(name = it.name.toString(), listingLocation = it.listingLocation.toString(), Id = it.Id.toString())
        },
        quotedPrice = data.quotedPrice.toString(),
        status = data.status.toString()
    )
}
