package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.quote.QuoteNetworkDataSource;
import kotlinx.coroutines.flow.k2_2;
import app.negotiation.BuyerNegotiationSubmit;
import app.quote.submit.SubmitCreateQuoteRequest;
import negotiation2.SellerNegotiationSubmit;

/**
 * Quote creation and negotiation calls; each returns a k2_2 flow.
 */
public final class QuoteRepository {

    public final QuoteNetworkDataSource api;

    public QuoteRepository(QuoteNetworkDataSource quoteNetworkDataSource) {
        this.api = quoteNetworkDataSource;
    }


    /**
     * Builds the flow directly; the request object is passed on as given.
     */
    public final k2_2 createRfq(String token, SubmitCreateQuoteRequest submitCreateQuoteRequest) {
        return new k2_2(new QuoteRepository$createRfq$2(this,  token, submitCreateQuoteRequest, null));
    }

    /**
     * quoteId and rfqId are both plain strings, so their order must match the signature.
     */
    public final k2_2 getBuyerNegotiationForm(String token, String quoteId, String businessId, String rfqId) {

        QuoteRepository$getBuyerNegotiationForm$2 quoteRepository$getBuyerNegotiationForm$2 = new QuoteRepository$getBuyerNegotiationForm$2(this,  token, quoteId, businessId, rfqId, null);
        return new k2_2(quoteRepository$getBuyerNegotiationForm$2);
    }

    public final k2_2 getCreateQuoteForm(String token, String businessId, String rfqId) {
        QuoteRepository$getCreateQuoteForm$2 quoteRepository$getCreateQuoteForm$2 = new QuoteRepository$getCreateQuoteForm$2(this,  token, businessId, rfqId, null);
        return new k2_2(quoteRepository$getCreateQuoteForm$2);
    }

    /**
     * Six string arguments are passed in signature order; a swap would still compile.
     */
    public final k2_2 getSellerNegotiationForm(String token, String quoteId, String businessId, String rfqId, String listingId, String negotiationId) {

        QuoteRepository$getSellerNegotiationForm$2 quoteRepository$getSellerNegotiationForm$2 = new QuoteRepository$getSellerNegotiationForm$2(this,  token, quoteId,
                businessId, rfqId, listingId, negotiationId, null);
        return new k2_2(quoteRepository$getSellerNegotiationForm$2);
    }

    /**
     * Buyer and seller submissions use separate request types and separate blocks.
     */
    public final k2_2 submitBuyerNegotiationForm(String token, BuyerNegotiationSubmit buyerNegotiationSubmit) {
        QuoteRepository$submitBuyerNegotiationForm$2 quoteRepository$submitBuyerNegotiationForm$2 = new QuoteRepository$submitBuyerNegotiationForm$2(this,  token, buyerNegotiationSubmit, null);
        return new k2_2(quoteRepository$submitBuyerNegotiationForm$2);
    }

    public final k2_2 submitSellerNegotiationForm(String token, SellerNegotiationSubmit sellerNegotiationSubmit) {
        QuoteRepository$submitSellerNegotiationForm$2 quoteRepository$submitSellerNegotiationForm$2 = new QuoteRepository$submitSellerNegotiationForm$2(this,  token, sellerNegotiationSubmit, null);
        return new k2_2(quoteRepository$submitSellerNegotiationForm$2);
    }
}
