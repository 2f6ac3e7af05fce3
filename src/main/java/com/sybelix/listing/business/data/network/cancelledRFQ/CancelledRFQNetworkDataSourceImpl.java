/*
 * Forwards the cancelled-RFQ list and filter-data calls to Kotlin helpers, handing over this
 * instance with each call's arguments in the same order. It keeps a network callback and two
 * entity mappers in public fields, and the filter mapper comes from the constructor's third
 * argument.
 */
package com.sybelix.listing.business.data.network.cancelledRFQ;

import app.mapper.EntityMapper;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CancelledRFQNetworkDataSourceImpl implements CancelledRFQNetworkDataSource {

    public final NetworkCallback networkCallback;
    public final EntityMapper entityMapper;
    public final EntityMapper filterMapper;



    public CancelledRFQNetworkDataSourceImpl(NetworkCallback networkCallback,
                                             EntityMapper entityMapper,
                                             EntityMapper filterEntityMapper) {

        this.networkCallback = networkCallback;
        this.entityMapper = entityMapper;
        this.filterMapper = filterEntityMapper;

    }



    /**
     * The seven arguments go across by position, so the helper receives them in the interface's
     * order whatever the local parameter names say.
     */
    public Flow getRFQCancelledList(Double longitude, Double latitude, String accessToken, String businessId, String listingDetailsStatus, String sortBy, String rfqStatus) {

        return CancelledRFQNetworkDataSourceImplKt.getRFQCancelledList(this, longitude, latitude, accessToken, businessId, listingDetailsStatus, sortBy, rfqStatus);

    }

    /**
     * Uses the same forwarding, and the returned flow is the helper's own.
     */
    public Flow getRfqFilterData(String accessToken, String businessId, String filterCountOnly, String status) {

        return CancelledRFQNetworkDataSourceImplKt.getRfqFilterData(this, accessToken, businessId, filterCountOnly, status);
    }

}
