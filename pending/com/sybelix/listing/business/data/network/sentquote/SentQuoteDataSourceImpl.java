package com.sybelix.listing.business.data.network.sentquote;

import mapper.EntityMapper;
import app.quote2.AddToCartSubmit;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.k2_2;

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

    public k2_2 addToCart(String token, AddToCartSubmit addToCartSubmit) {
        return new k2_2(new SentQuoteNetworkDataSourceImpl$addToCart$2(this, token, addToCartSubmit, null));
    }

    public k2_2 cancelledQuoteDetails(String token, String id, String type) {
        return new k2_2(new SentQuoteNetworkDataSourceImpl$cancelledQuoteDetails$2(this, token, id, type, null));
    }

    /**
     * Unlike the other list queries, this one takes no filter argument.
     */
    public k2_2 cancelledQuoteFilter(final Double lat, final Double lng, String token, String query, String category, String sort, String status) {
        return new k2_2(new SentQuoteNetworkDataSourceImpl$cancelledQuoteFilter$2(this, token, query, category, lat, lng, sort, status, null));
    }

    /**
     * lat and lng come first in this signature but are passed after query and category.
     */
    public k2_2 getSendQuotesPagination(final Double lat, final Double lng, String token, String query, String category, String sort, String status, String filter) {
        return new k2_2(new SentQuoteNetworkDataSourceImpl$getSendQuotesPagination$2(this, token, query, category, lat, lng, sort, status, filter, null));
    }

    public k2_2 quoteDetails(String token, String id, String type) {
        return new k2_2(new SentQuoteNetworkDataSourceImpl$quoteDetails$2(this, token, id, type, null));
    }

    /**
     * Takes the same parameters as getSendQuotesPagination but feeds the received-quote flow.
     */
    public k2_2 receivedQuotePagination(final Double lat, final Double lng, String token, String query, String category, String sort, String status, String filter) {
        return new k2_2(new SentQuoteNetworkDataSourceImpl$receivedQuotePagination$2(this, token, query, category, lat, lng, sort, status, filter, null));
    }

    /**
     * Takes the same token, id and type as quoteDetails.
     */
    public k2_2 rejectQuote(String token, String id, String type) {
        return new k2_2(new SentQuoteNetworkDataSourceImpl$rejectQuote$2(this, token, id, type, null));
    }

}
