package com.sybelix.listing.business.data.network.rfq;

import app.listing.mapper.ListingMapper;
import mapper.EntityMapper;
import mapping.ResponseMapper;

import com.sybelix.listing.datasource.network.NetworkCallback;

import request.CreateRfqRequest;
import rating.SubmitRatingRequest;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Groups the RFQ actions and gives each one its own cold flow. Nothing runs until that flow is
 * collected.
 */
public final class RfqDataSourceImpl implements RfqDataSource {
    
    public final ListingMapper rfqMapper;
    public final NetworkCallback networkDataSource;
    public final ResponseMapper acceptMapper;
    public final EntityMapper ratingMapper;

    /**
     * The two mappers are of different types. The one meant for an action is picked inside that
     * action's block.
     */
    public RfqDataSourceImpl(NetworkCallback networkDataSource, ListingMapper rfqMapper, ResponseMapper acceptMapper, EntityMapper ratingMapper) {
        this.networkDataSource = networkDataSource;
        this.rfqMapper = rfqMapper;
        this.acceptMapper = acceptMapper;
        this.ratingMapper = ratingMapper;
    }

    /**
     * Takes the same token, id and type as getCreateRFQForm.
     */
    public Flow acceptAsItIs(String token, String id, String type) {
        return FlowKt.flow(new RfqNetworkDataSourceImpl$acceptAsItIs$2(this, token, id, type, null));
    }

    /**
     * The request object goes into the flow block as it is, and this method does not copy it.
     */
    public Flow createRfq(String token, CreateRfqRequest createRfqRequest) {
        return FlowKt.flow(new RfqNetworkDataSourceImpl$createRfq$2(this, token, createRfqRequest, null));
    }

    public Flow getCreateRFQForm(String token, String id, String type) {
        return FlowKt.flow(new RfqNetworkDataSourceImpl$getCreateRFQForm$2(this, token, id, type, null));
    }

    /**
     * The rating request is captured when the call is made and is read only once the flow is
     * collected.
     */
    public Flow submitRating(String token, SubmitRatingRequest submitRatingRequest) {
        return FlowKt.flow(new RfqNetworkDataSourceImpl$submitRating$2(this, token, submitRatingRequest, null));
    }

}
