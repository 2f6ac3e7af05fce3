/*
 * Builds the quote flows: the create-quote form and its submission, and the buyer and seller
 * negotiation forms and their submissions. Each method wraps a block in FlowKt.flow. Each time the
 * flow is collected, that block creates a new lambda object with this source and the call's
 * arguments and invokes it with the collector and continuation. The source holds one network
 * callback, two media utilities, three entity mappers and one listing mapper, all in public fields
 * the lambdas reach through this instance.
 */
package com.sybelix.listing.business.data.network.quote;

import app.media.MediaUtils;

import app.listing.mapper.ListingMapper;

import app.mapper.EntityMapper;

import app.quote.submit.SubmitCreateQuoteRequest;

import app.negotiation.BuyerNegotiationSubmit;

import negotiation2.SellerNegotiationSubmit;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * None of these methods is declared by the interface, which has no members, so callers must hold
 * the concrete type.
 */
public final class QuoteNetworkDataSourceImpl implements QuoteNetworkDataSource {

    public final NetworkCallback service;
    public final MediaUtils mediaUtils;
    public final EntityMapper entityMapper;
    public final ListingMapper listingMapper;
    public final MediaUtils secondMediaUtils;
    public final EntityMapper mapper;
    public final EntityMapper sellerMapper;



    /**
     * The fifth argument fills secondMediaUtils, and submitFormMapper and negotiationMapper land
     * in mapper and sellerMapper. Same-typed arguments cannot be told apart by the compiler, so
     * swapping them at a call site still compiles.
     */
    public QuoteNetworkDataSourceImpl(NetworkCallback networkCallback,
                                      MediaUtils mediaUtils,
                                      EntityMapper entityMapper,
                                      ListingMapper listingMapper,
                                      MediaUtils secondMediaUtils,
                                      EntityMapper submitFormMapper,
                                      EntityMapper negotiationMapper) {

        this.service = networkCallback;
        this.mediaUtils = mediaUtils;
        this.entityMapper = entityMapper;
        this.listingMapper = listingMapper;
        this.secondMediaUtils = secondMediaUtils;
        this.mapper = submitFormMapper;
        this.sellerMapper = negotiationMapper;
    }



    public Flow getCreateQuoteForm(String accessToken, String businessId, String rfqId) {

        // A fresh lambda per collection means two collectors run it twice with the same captured
        // arguments.
        return FlowKt.flow((c, k) -> new CreateQuoteFormFlowLambda(this, accessToken, businessId, rfqId).invoke((kotlinx.coroutines.flow.FlowCollector) c, k));
    }


    public Flow createQuote(String accessToken, SubmitCreateQuoteRequest createQuoteRequest) {

        return FlowKt.flow((c, k) -> new CreateQuoteFlowLambda(this, accessToken, createQuoteRequest).invoke((kotlinx.coroutines.flow.FlowCollector) c, k));

    }



    public Flow getBuyerNegotiationForm(String accessToken, String buyerBusinessId, String quoteId, String submitType) {

        return FlowKt.flow((c, k) -> new BuyerNegotiationFormFlowLambda(this, accessToken, buyerBusinessId, quoteId, submitType).invoke((kotlinx.coroutines.flow.FlowCollector) c, k));

    }



    /**
     * Only the seller variant carries rfqStatus and negotiationId, all passed by position.
     */
    public Flow getSellerNegotiationForm(String accessToken, String sellerBusinessId, String quoteId, String rfqStatus, String negotiationId, String submitType) {

        return FlowKt.flow((c, k) -> new SellerNegotiationFormFlowLambda(this, accessToken, sellerBusinessId, quoteId, rfqStatus, negotiationId, submitType).invoke((kotlinx.coroutines.flow.FlowCollector) c, k));
    }

    /**
     * The request object is captured as given and read only when the flow is collected.
     */
    public Flow submitBuyerNegotiationForm(String accessToken, BuyerNegotiationSubmit request) {

        return FlowKt.flow((c, k) -> new BuyerNegotiationSubmitFlowLambda(this, accessToken, request).invoke((kotlinx.coroutines.flow.FlowCollector) c, k));
    }

    public Flow submitSellerNegotiationForm(String accessToken, SellerNegotiationSubmit request) {

        return FlowKt.flow((c, k) -> new SellerNegotiationSubmitFlowLambda(this, accessToken, request).invoke((kotlinx.coroutines.flow.FlowCollector) c, k));
    }


}
