/*
 * Declares the quote calls: three list queries that share price-range, search, catalog and sort
 * filters, and four single-request operations whose flows carry Resource values.
 */
package com.sybelix.listing.business.data.network.sentquote;

import app.quote2.AddToCartSubmit;
import state.Resource;
import kotlinx.coroutines.flow.Flow;
import androidx.paging.PagingData;

/**
 * The calls the repositories make on this source; each returns a cold flow that runs when it is
 * collected.
 */
public interface SentQuoteDataSource {
    /**
     * This call takes no filterByStatus, so it has one String fewer than the other two list calls.
     */
    Flow<?> cancelledQuoteFilter(Double lowestPrice, Double highestPrice, String token, String businessId, String searchValue, String catalogId, String sortBy);
    /**
     * This call and cancelledQuoteFilter declare an unspecified Flow element type, while
     * receivedQuotePagination declares PagingData.
     */
    Flow<?> getSendQuotesPagination(Double lowestPrice, Double highestPrice, String token, String businessId, String searchValue, String catalogId, String filterByStatus, String sortBy);
    Flow<PagingData<?>> receivedQuotePagination(Double lowestPrice, Double highestPrice, String token, String businessId, String searchValue, String catalogId, String filterByStatus, String sortBy);
    Flow<Resource<?>> addToCart(String token, AddToCartSubmit addToCartSubmit);
    Flow<Resource<?>> cancelledQuoteDetails(String token, String id, String businessId);
    Flow<Resource<?>> quoteDetails(String token, String id, String businessId);
    Flow<Resource<?>> rejectQuote(String token, String id, String status);
}
