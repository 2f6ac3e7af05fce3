package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.sentrfq.detail.SentRfqDetailApi;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Sent RFQ detail and cancel actions.
 */
public final class SentRfqDetailRepository {
    public final SentRfqDetailApi api;

    public SentRfqDetailRepository(SentRfqDetailApi sentRfqDetailApi) {
        this.api = sentRfqDetailApi;
    }

    public final Flow cancelSentRfq(String token, String id) {
        // Always passes the fixed "Cancelled" value; callers cannot choose another.
        SentRfqDetailRepository$cancelSentRfq$2 sentRfqDetailRepository$cancelSentRfq$2 = new SentRfqDetailRepository$cancelSentRfq$2(this,  token, id, "Cancelled", null);
        return FlowKt.flow(sentRfqDetailRepository$cancelSentRfq$2);
    }

    /**
     * The id is the RFQ id, passed along with the token and businessId.
     */
    public final Flow getSentRfqDetail(String token, String id, String businessId) {

        SentRfqDetailRepository$getSentRfqDetail$2 sentRfqDetailRepository$getSentRfqDetail$2 = new SentRfqDetailRepository$getSentRfqDetail$2(this,  token, id, businessId, null);
        return FlowKt.flow(sentRfqDetailRepository$getSentRfqDetail$2);
    }
}
