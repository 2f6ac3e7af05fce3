/*
 * On collection, each method collects the matching SentQuoteDataSource flow and pushes its values
 * through a per-call collector that wraps the outer collector. Each action therefore has its own
 * mapper class, and the outer flow's emissions are whatever that mapper forwards.
 */
package com.sybelix.listing.business.repository;

import app.quote2.AddToCartSubmit;
import com.sybelix.listing.business.data.network.sentquote.SentQuoteDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Quote detail actions; each method only builds a Flow flow around a coroutine block.
 */
public final class QuoteDetailsRepository {

    /**
     * This source is shared with ReceivedQuoteRepository and SentQuoteRepository, which take the
     * same type.
     */
    public final SentQuoteDataSource api;

    public QuoteDetailsRepository(SentQuoteDataSource sentQuoteDataSource) {
        this.api = sentQuoteDataSource;
    }

    public final Flow addToCart(String token, AddToCartSubmit addToCartSubmit) {
        // The inner flow is collected with the outer continuation k. The outer flow therefore
        // finishes only when the source flow completes, and cancelling the collector also cancels
        // the inner collection.
        return FlowKt.flow((c, k) -> api.addToCart(token, addToCartSubmit).collect(new AddToCartMapper((FlowCollector) c), k));
    }

    public final Flow cancelledQuoteDetails(String token, String quoteId, String businessId) {
        return FlowKt.flow((c, k) -> api.cancelledQuoteDetails(token, quoteId, businessId).collect(new CancelledQuoteDetailsMapper((FlowCollector) c), k));
    }

    public final Flow quoteDetails(String businessId, String quoteId, String userId) {
        // quoteDetails and rejectQuote take businessId, quoteId and userId with no token, while
        // the other two methods take a token first.
        return FlowKt.flow((c, k) -> api.quoteDetails(businessId, quoteId, userId).collect(new QuoteDetailsFlowCollector((FlowCollector) c), k));
    }

    public final Flow rejectQuote(String businessId, String quoteId, String userId) {
        return FlowKt.flow((c, k) -> api.rejectQuote(businessId, quoteId, userId).collect(new RejectQuoteFlowCollector((FlowCollector) c), k));
    }
}
