/*
 * Builds cold flows for cancelling a sent RFQ and for reading its detail. Each method hands the
 * flow's collector and the SentRfqDetailApi to a collect function.
 */
package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.sentrfq.detail.SentRfqDetailApi;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SentRfqDetailRepository {
    public final SentRfqDetailApi api;

    public SentRfqDetailRepository(SentRfqDetailApi sentRfqDetailApi) {
        this.api = sentRfqDetailApi;
    }

    public final Flow cancelSentRfq(String token, String id) {
        // The status is fixed as "Cancelled" and fills the status parameter of the api's
        // cancelSentRfq; callers supply only the token and id.
        return FlowKt.flow((c, k) -> SentRfqDetailRepositoryCancelSentRfqKt.collectCancelSentRfq((kotlinx.coroutines.flow.FlowCollector) c, api, token, id, "Cancelled", k));
    }

    public final Flow getSentRfqDetail(String token, String id, String businessId) {

        // The detail lookup passes the token, id and businessId through unchanged.
        return FlowKt.flow((c, k) -> SentRfqDetailRepositoryGetSentRfqDetailKt.collectSentRfqDetail((kotlinx.coroutines.flow.FlowCollector) c, api, token, id, businessId, k));
    }
}
