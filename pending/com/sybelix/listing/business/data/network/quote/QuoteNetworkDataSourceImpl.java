package com.sybelix.listing.business.data.network.quote;

import app.media.MediaUtils;

import app.listing.mapper.ListingMapper;

import entitymapper.EntityMapper;

import mappers.SubmitFormMapper;

import app.quote.submit.SubmitCreateQuoteRequest;

import app.negotiation.BuyerNegotiationSubmit;

import negotiation2.SellerNegotiationSubmit;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.k2_2;

/**
 * Holds two MediaUtils and two EntityMapper instances that share a type, so swapping constructor
 * arguments of the same type compiles without error. Assign them by position with care.
 */
public final class QuoteNetworkDataSourceImpl implements QuoteNetworkDataSource {

    public final NetworkCallback networkCallback;
    public final MediaUtils mediaUtils;
    public final EntityMapper entityMapper;
    public final ListingMapper listingMapper;
    public final MediaUtils secondMediaUtils;
    public final SubmitFormMapper submitFormMapper;
    public final EntityMapper negotiationMapper;



    /**
     * The order of parameters decides which field gets each same-typed dependency. Keep the order
     * in step with the code that constructs this class.
     */
    public QuoteNetworkDataSourceImpl(NetworkCallback networkCallback,
                                      MediaUtils mediaUtils,
                                      EntityMapper entityMapper,
                                      ListingMapper listingMapper,
                                      MediaUtils secondMediaUtils,
                                      SubmitFormMapper submitFormMapper,
                                      EntityMapper negotiationMapper) {

        this.networkCallback = networkCallback;
        this.mediaUtils = mediaUtils;
        this.entityMapper = entityMapper;
        this.listingMapper = listingMapper;
        this.secondMediaUtils = secondMediaUtils;
        this.submitFormMapper = submitFormMapper;
        this.negotiationMapper = negotiationMapper;
    }



    public k2_2 getCreateQuoteForm(String accessToken, String businessId, String rfqId) {

        return new k2_2(new QuoteNetworkDataSourceImpl$getCreateQuoteForm$2(this, accessToken, businessId, rfqId, null));
    }


    public k2_2 createQuote(String accessToken, SubmitCreateQuoteRequest createQuoteRequest) {

        return new k2_2(new QuoteNetworkDataSourceImpl$createQuote$2(this, accessToken, createQuoteRequest, null));

    }



    /**
     * submitType is captured unchanged, and the block decides how it is interpreted.
     */
    public k2_2 getBuyerNegotiationForm(String accessToken, String buyerBusinessId, String quoteId, String submitType) {

        return new k2_2(new QuoteNetworkDataSourceImpl$getBuyerNegotiationForm$2(this,  accessToken,  buyerBusinessId,  quoteId,  submitType, null));

    }



    /**
     * Compared with the buyer form, this also carries rfqStatus and negotiationId, and each is
     * captured as given.
     */
    public k2_2 getSellerNegotiationForm(String accessToken, String sellerBusinessId, String quoteId, String rfqStatus, String negotiationId, String submitType) {

        return new k2_2(new QuoteNetworkDataSourceImpl$getSellerNegotiationForm$2(this, accessToken, sellerBusinessId, quoteId, rfqStatus, negotiationId, submitType, null));
    }

    /**
     * Buyer and seller submissions use separate request types from separate packages, so they
     * cannot be swapped by mistake.
     */
    public k2_2 submitBuyerNegotiationForm(String accessToken, BuyerNegotiationSubmit request) {

        return new k2_2(new QuoteNetworkDataSourceImpl$submitBuyerNegotiationForm$2(this, accessToken, request, null));
    }

    public k2_2 submitSellerNegotiationForm(String accessToken, SellerNegotiationSubmit request) {

        return new k2_2(new QuoteNetworkDataSourceImpl$submitSellerNegotiationForm$2(this, accessToken, request, null));
    }


}
