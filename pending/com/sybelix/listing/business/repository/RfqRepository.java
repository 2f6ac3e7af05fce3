package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.rfq.RfqDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import rfq.CreateRfqRequest;
import rating.SubmitRatingRequest;

/**
 * RFQ creation, acceptance and rating calls.
 */
public final class RfqRepository {

    public final RfqDataSource api;

    public RfqRepository(RfqDataSource rfqDataSource) {
        this.api = rfqDataSource;
    }

    public final Flow acceptAsItIs(String token, String rfqId, String businessId) {

        RfqRepository$acceptAsItIs$2 rfqRepository$acceptAsItIs$2 = new RfqRepository$acceptAsItIs$2(this,  token, rfqId, businessId, null);
        return FlowKt.flow(rfqRepository$acceptAsItIs$2);
    }

    /**
     * Takes businessId instead of a token, unlike the other methods here.
     */
    public final Flow createRfq(String businessId, CreateRfqRequest createRfqRequest) {
        RfqRepository$createRfq$2 rfqRepository$createRfq$2 = new RfqRepository$createRfq$2(this,  businessId, createRfqRequest, null);

        return FlowKt.flow(rfqRepository$createRfq$2);
    }

    public final Flow getCreateRFQForm(String token, String businessId, String userId) {
        RfqRepository$getCreateRFQForm$2 rfqRepository$getCreateRFQForm$2 = new RfqRepository$getCreateRFQForm$2(this,  token, businessId, userId, null);
        return FlowKt.flow(rfqRepository$getCreateRFQForm$2);
    }

    /**
     * The rating request is passed on with the token.
     */
    public final Flow submitRating(String token, SubmitRatingRequest submitRatingRequest) {

        RfqRepository$submitRating$2 rfqRepository$submitRating$2 = new RfqRepository$submitRating$2(this,  token, submitRatingRequest, null);
        return FlowKt.flow(rfqRepository$submitRating$2);
    }
}
