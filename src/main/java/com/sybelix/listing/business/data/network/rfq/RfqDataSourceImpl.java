/*
 * Implements the RFQ source by building a new RfqNetworkDataSourceImpl on every call from the
 * network callback and ratingMapper, and returning the flow it produces. Between calls the class
 * keeps only the collaborators injected in the constructor.
 */
package com.sybelix.listing.business.data.network.rfq;

import app.listing.mapper.ListingMapper;
import app.mapper3.EntityMapper;

import com.sybelix.listing.datasource.network.NetworkCallback;

import rfq.CreateRfqRequest;
import rating.SubmitRatingRequest;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class RfqDataSourceImpl implements RfqDataSource {
    
    public final ListingMapper rfqMapper;
    public final NetworkCallback networkDataSource;
    /**
     * The two EntityMapper fields come from different packages: acceptMapper is the fully
     * qualified app.mapper type, while ratingMapper is the app.mapper3 type named by the import.
     */
    public final app.mapper.EntityMapper acceptMapper;
    public final EntityMapper ratingMapper;

    public RfqDataSourceImpl(NetworkCallback networkDataSource, ListingMapper rfqMapper, app.mapper.EntityMapper acceptMapper, EntityMapper ratingMapper) {
        this.networkDataSource = networkDataSource;
        this.rfqMapper = rfqMapper;
        this.acceptMapper = acceptMapper;
        this.ratingMapper = ratingMapper;
    }

    /**
     * Every method creates its delegate anew, and the returned flow is cold, so no request starts
     * until it is collected.
     */
    public Flow acceptAsItIs(String token, String id, String type) {
        return new RfqNetworkDataSourceImpl(networkDataSource, ratingMapper).acceptAsItIs(token, id, type);
    }

    public Flow createRfq(String token, CreateRfqRequest createRfqRequest) {
        return new RfqNetworkDataSourceImpl(networkDataSource, ratingMapper).createRfq(token, createRfqRequest);
    }

    /**
     * id and type fill the interface's businessListingId and language slots by position.
     */
    public Flow getCreateRFQForm(String token, String id, String type) {
        return new RfqNetworkDataSourceImpl(networkDataSource, ratingMapper).getCreateRFQForm(token, id, type);
    }

    public Flow submitRating(String token, SubmitRatingRequest submitRatingRequest) {
        return new RfqNetworkDataSourceImpl(networkDataSource, ratingMapper).submitRating(token, submitRatingRequest);
    }

}
