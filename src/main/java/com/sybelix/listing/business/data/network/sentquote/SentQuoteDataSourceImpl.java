/*
 * Implements the quote source as a thin front. Each method passes this instance and its own
 * arguments to the matching static method of SentQuoteDataSourceFlows, which builds the flow. That
 * method can read the network callback and both mappers through the public fields here.
 */
package com.sybelix.listing.business.data.network.sentquote;

import app.mapper.EntityMapper;
import app.quote2.AddToCartSubmit;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SentQuoteDataSourceImpl implements SentQuoteDataSource {

    public final NetworkCallback networkDataSource;
    public final EntityMapper quoteMapper;
    public final EntityMapper cartMapper;

    /**
     * quoteMapper and cartMapper have the same type, so swapping these two arguments would compile
     * and silently exchange the mappers.
     */
    public SentQuoteDataSourceImpl(NetworkCallback networkDataSource, EntityMapper quoteMapper, EntityMapper cartMapper) {
        this.networkDataSource = networkDataSource;
        this.quoteMapper = quoteMapper;
        this.cartMapper = cartMapper;
    }

    public Flow addToCart(String token, AddToCartSubmit addToCartSubmit) {
        return SentQuoteDataSourceFlows.addToCart(this, token, addToCartSubmit);
    }

    public Flow cancelledQuoteDetails(String token, String id, String type) {
        return SentQuoteDataSourceFlows.cancelledQuoteDetails(this, token, id, type);
    }

    /**
     * The arguments map to the interface by position, not by these names: lat and lng are
     * lowestPrice and highestPrice, and query, category, sort and status after token are
     * businessId, searchValue, catalogId and sortBy.
     */
    public Flow cancelledQuoteFilter(final Double lat, final Double lng, String token, String query, String category, String sort, String status) {
        return SentQuoteDataSourceFlows.cancelledQuoteFilter(this, lat, lng, token, query, category, sort, status);
    }

    /**
     * The same positional rule applies here: query, category, sort, status and filter are
     * businessId, searchValue, catalogId, filterByStatus and sortBy.
     */
    public Flow getSendQuotesPagination(final Double lat, final Double lng, String token, String query, String category, String sort, String status, String filter) {
        return SentQuoteDataSourceFlows.getSendQuotesPagination(this, lat, lng, token, query, category, sort, status, filter);
    }

    public Flow quoteDetails(String token, String id, String type) {
        return SentQuoteDataSourceFlows.quoteDetails(this, token, id, type);
    }

    public Flow receivedQuotePagination(final Double lat, final Double lng, String token, String query, String category, String sort, String status, String filter) {
        return SentQuoteDataSourceFlows.receivedQuotePagination(this, lat, lng, token, query, category, sort, status, filter);
    }

    public Flow rejectQuote(String token, String id, String type) {
        return SentQuoteDataSourceFlows.rejectQuote(this, token, id, type);
    }

}
