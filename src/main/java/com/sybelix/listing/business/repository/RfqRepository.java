/*
 * Turns RFQ actions into cold flows: accepting a quote as it is, creating an RFQ, loading the
 * create form and submitting a rating. Each method delegates to its own collect function with this
 * repository and the flow's collector, so the RfqDataSource is used only once collection starts.
 */
package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.rfq.RfqDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import rfq.CreateRfqRequest;
import rating.SubmitRatingRequest;

public final class RfqRepository {

    public final RfqDataSource api;

    public RfqRepository(RfqDataSource rfqDataSource) {
        this.api = rfqDataSource;
    }

    public final Flow acceptAsItIs(String token, String rfqId, String businessId) {

        // Accepting as it is needs the token plus rfqId and businessId, passed in that order.
        return FlowKt.flow((c, k) -> RfqRepositoryAcceptAsItIsKt.collectAcceptAsItIs(this, (kotlinx.coroutines.flow.FlowCollector) c, token, rfqId, businessId, k));
    }

    public final Flow createRfq(String token, CreateRfqRequest createRfqRequest) {
        // The create request object goes through unchanged; building it is left to the caller.
        return FlowKt.flow((c, k) -> RfqRepositoryCreateRfqKt.collectCreateRfq(this, (kotlinx.coroutines.flow.FlowCollector) c, token, createRfqRequest, k));
    }

    public final Flow getCreateRFQForm(String token, String businessId, String userId) {
        // The create form is fetched by token, businessId and userId in that order.
        return FlowKt.flow((c, k) -> RfqRepositoryGetCreateRfqFormKt.collectCreateRfqForm(this, (kotlinx.coroutines.flow.FlowCollector) c, token, businessId, userId, k));
    }

    public final Flow submitRating(String token, SubmitRatingRequest submitRatingRequest) {

        // The rating request is forwarded whole with the token.
        return FlowKt.flow((c, k) -> RfqRepositorySubmitRatingKt.collectSubmitRating(this, (kotlinx.coroutines.flow.FlowCollector) c, token, submitRatingRequest, k));
    }
}
