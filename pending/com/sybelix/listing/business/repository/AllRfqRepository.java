/*
 * Turns all-RFQ, buy-lead and RFQ filter queries into cold Kotlin flows. Each method packs this
 * repository and its arguments into its own coroutine block and wraps that block with FlowKt.flow,
 * so nothing runs until a collector starts the flow. Each new collection runs the block again.
 */
package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.allRfq.AllRfqNetworkDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class AllRfqRepository {
    public final AllRfqNetworkDataSource api;

    public AllRfqRepository(AllRfqNetworkDataSource allRfqNetworkDataSource) {
        this.api = allRfqNetworkDataSource;
    }

    public final Flow getAllRfq(String token) {
        // The fixed value "5" is passed into the block after the token; what it means is decided
        // inside the block.
        AllRfqRepository$getAllRfq$2 allRfqRepository$getAllRfq$2 = new AllRfqRepository$getAllRfq$2(this,  token, "5", null);
        return FlowKt.flow(allRfqRepository$getAllRfq$2);
    }

    public final Flow getBuyLeadsList(Double latitude, Double longitude, String token, String searchText, String businessId, String page, String pageSize) {
        AllRfqRepository$getBuyLeadsList$2 allRfqRepository$getBuyLeadsList$2 = new AllRfqRepository$getBuyLeadsList$2(this,  token, latitude, longitude, searchText, businessId, page, pageSize, null);
        return FlowKt.flow(allRfqRepository$getBuyLeadsList$2);
    }

    public final Flow getRfqFilterData(String businessId, String token, String userId) {
        // The caller's three ids are followed by the fixed type "BulletinBoard", which selects
        // this screen's filter set.
        AllRfqRepository$getRfqFilterData$2 allRfqRepository$getRfqFilterData$2 = new AllRfqRepository$getRfqFilterData$2(this, businessId, token, userId, "BulletinBoard", null);
        return FlowKt.flow(allRfqRepository$getRfqFilterData$2);
    }
}
