package com.sybelix.listing.business.data.network.sentquote;

import mapper.EntityMapper;
import app.quote2.AddToCartSubmit;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Each method returns a cold flow, and the network call inside it runs once per collection.
 */
public final class SentQuoteDataSourceImpl implements SentQuoteDataSource {

    public final NetworkCallback networkDataSource;
    public final EntityMapper quoteMapper;
    /**
     * Kept apart from quoteMapper so the cart result is mapped on its own.
     */
    public final EntityMapper cartMapper;

    public SentQuoteDataSourceImpl(NetworkCallback networkDataSource, EntityMapper quoteMapper, EntityMapper cartMapper) {
        this.networkDataSource = networkDataSource;
        this.quoteMapper = quoteMapper;
        this.cartMapper = cartMapper;
    }

    public Flow addToCart(String token, AddToCartSubmit addToCartSubmit) {
        return FlowKt.flow(new SentQuoteNetworkDataSourceImpl$addToCart$2(this, token, addToCartSubmit, null));
    }

    public Flow cancelledQuoteDetails(String token, String id, String type) {
        return FlowKt.flow(new SentQuoteNetworkDataSourceImpl$cancelledQuoteDetails$2(this, token, id, type, null));
    }

    /**
     * Unlike the other list queries, this one takes no filter argument.
     */
    public Flow cancelledQuoteFilter(final Double lat, final Double lng, String token, String query, String category, String sort, String status) {
        return FlowKt.flow(new SentQuoteNetworkDataSourceImpl$cancelledQuoteFilter$2(this, token, query, category, lat, lng, sort, status, null));
    }

    /**
     * lat and lng come first in this signature but are passed after query and category.
     */
    public Flow getSendQuotesPagination(final Double lat, final Double lng, String token, String query, String category, String sort, String status, String filter) {
        return FlowKt.flow(new SentQuoteNetworkDataSourceImpl$getSendQuotesPagination$2(this, token, query, category, lat, lng, sort, status, filter, null));
    }

    public Flow quoteDetails(String token, String id, String type) {
        return FlowKt.flow(new SentQuoteNetworkDataSourceImpl$quoteDetails$2(this, token, id, type, null));
    }

    /**
     * Takes the same parameters as getSendQuotesPagination but feeds the received-quote flow.
     */
    public Flow receivedQuotePagination(final Double lat, final Double lng, String token, String query, String category, String sort, String status, String filter) {
        return FlowKt.flow(new SentQuoteNetworkDataSourceImpl$receivedQuotePagination$2(this, token, query, category, lat, lng, sort, status, filter, null));
    }

    /**
     * Takes the same token, id and type as quoteDetails.
     */
    public Flow rejectQuote(String token, String id, String type) {
        return FlowKt.flow(new SentQuoteNetworkDataSourceImpl$rejectQuote$2(this, token, id, type, null));
    }

}
