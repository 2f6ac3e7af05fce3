/*
 * Exposes quote creation and buyer and seller negotiation requests as cold flows built with
 * FlowKt.flow. Each method captures this repository and its arguments in a coroutine block. The
 * QuoteNetworkDataSource work inside that block runs only when the returned flow is collected, and
 * it runs again on every new collection. The form getters take identifying ids, while the create
 * and submit methods take the token plus a request object.
 */
package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.quote.QuoteNetworkDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.negotiation.BuyerNegotiationSubmit;
import app.quote.submit.SubmitCreateQuoteRequest;
import negotiation2.SellerNegotiationSubmit;

/**
 * Quote creation and negotiation calls; each returns a Flow flow.
 */
public final class QuoteRepository {

    /**
     * This field is final and set once in the constructor. The blocks receive the repository
     * instance, not this source, and reach the source through this field.
     */
    public final QuoteNetworkDataSource api;

    public QuoteRepository(QuoteNetworkDataSource quoteNetworkDataSource) {
        this.api = quoteNetworkDataSource;
    }


    /**
     * The block is passed straight to FlowKt.flow without a local variable, which behaves the same
     * as the methods that store it first.
     */
    public final Flow createRfq(String token, SubmitCreateQuoteRequest submitCreateQuoteRequest) {
        return FlowKt.flow(new QuoteRepository$createRfq$2(this,  token, submitCreateQuoteRequest, null));
    }

    /**
     * The buyer form is looked up by quote, business and RFQ id; the arguments reach the block in
     * parameter order.
     */
    public final Flow getBuyerNegotiationForm(String token, String quoteId, String businessId, String rfqId) {

        QuoteRepository$getBuyerNegotiationForm$2 quoteRepository$getBuyerNegotiationForm$2 = new QuoteRepository$getBuyerNegotiationForm$2(this,  token, quoteId, businessId, rfqId, null);
        return FlowKt.flow(quoteRepository$getBuyerNegotiationForm$2);
    }

    public final Flow getCreateQuoteForm(String token, String businessId, String rfqId) {
        QuoteRepository$getCreateQuoteForm$2 quoteRepository$getCreateQuoteForm$2 = new QuoteRepository$getCreateQuoteForm$2(this,  token, businessId, rfqId, null);
        return FlowKt.flow(quoteRepository$getCreateQuoteForm$2);
    }

    /**
     * The seller form is the only getter that also needs listingId and negotiationId, since it
     * identifies a specific negotiation round.
     */
    public final Flow getSellerNegotiationForm(String token, String quoteId, String businessId, String rfqId, String listingId, String negotiationId) {

        QuoteRepository$getSellerNegotiationForm$2 quoteRepository$getSellerNegotiationForm$2 = new QuoteRepository$getSellerNegotiationForm$2(this,  token, quoteId,
                businessId, rfqId, listingId, negotiationId, null);
        return FlowKt.flow(quoteRepository$getSellerNegotiationForm$2);
    }

    /**
     * Buyer and seller submissions use separate request types, so each has its own block rather
     * than a shared one.
     */
    public final Flow submitBuyerNegotiationForm(String token, BuyerNegotiationSubmit buyerNegotiationSubmit) {
        QuoteRepository$submitBuyerNegotiationForm$2 quoteRepository$submitBuyerNegotiationForm$2 = new QuoteRepository$submitBuyerNegotiationForm$2(this,  token, buyerNegotiationSubmit, null);
        return FlowKt.flow(quoteRepository$submitBuyerNegotiationForm$2);
    }

    /**
     * The seller submission mirrors submitBuyerNegotiationForm and differs only in its request
     * type and block.
     */
    public final Flow submitSellerNegotiationForm(String token, SellerNegotiationSubmit sellerNegotiationSubmit) {
        QuoteRepository$submitSellerNegotiationForm$2 quoteRepository$submitSellerNegotiationForm$2 = new QuoteRepository$submitSellerNegotiationForm$2(this,  token, sellerNegotiationSubmit, null);
        return FlowKt.flow(quoteRepository$submitSellerNegotiationForm$2);
    }
}
