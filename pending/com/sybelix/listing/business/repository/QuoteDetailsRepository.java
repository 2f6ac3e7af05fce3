package com.sybelix.listing.business.repository;

import app.quote2.AddToCartSubmit;
import com.sybelix.listing.business.data.network.sentquote.SentQuoteDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Quote detail actions; each method only builds a Flow flow around a coroutine block.
 */
public final class QuoteDetailsRepository {

    public final SentQuoteDataSource api;

    public QuoteDetailsRepository(SentQuoteDataSource sentQuoteDataSource) {
        this.api = sentQuoteDataSource;
    }

    /**
     * Takes no token, unlike cancelledQuoteDetails; only businessId and the request are passed on.
     */
    public final Flow addToCart(String businessId, AddToCartSubmit addToCartSubmit) {
        QuoteDetailsRepository$addToCart$2 quoteDetailsRepository$addToCart$2 = new QuoteDetailsRepository$addToCart$2(this, businessId, addToCartSubmit, null);
        return FlowKt.flow(quoteDetailsRepository$addToCart$2);
    }

    /**
     * Only the cancelled-detail call takes a token; the other calls here take userId instead.
     */
    public final Flow cancelledQuoteDetails(String token, String quoteId, String businessId) {
        QuoteDetailsRepository$cancelledQuoteDetails$2 quoteDetailsRepository$cancelledQuoteDetails$2 = new QuoteDetailsRepository$cancelledQuoteDetails$2(this,  token, quoteId, businessId, null);
        return FlowKt.flow(quoteDetailsRepository$cancelledQuoteDetails$2);
    }

    /**
     * Argument order is businessId, quoteId, userId; swapping these strings still compiles.
     */
    public final Flow quoteDetails(String businessId, String quoteId, String userId) {

        QuoteDetailsRepository$quoteDetails$2 quoteDetailsRepository$quoteDetails$2 = new QuoteDetailsRepository$quoteDetails$2(this, businessId, quoteId, userId, null);
        return FlowKt.flow(quoteDetailsRepository$quoteDetails$2);
    }

    /**
     * Same argument order as quoteDetails; all are plain strings, so a mix-up is not caught.
     */
    public final Flow rejectQuote(String businessId, String quoteId, String userId) {
        QuoteDetailsRepository$rejectQuote$2 quoteDetailsRepository$rejectQuote$2 = new QuoteDetailsRepository$rejectQuote$2(this, businessId, quoteId, userId, null);
        return FlowKt.flow(quoteDetailsRepository$rejectQuote$2);
    }
}
