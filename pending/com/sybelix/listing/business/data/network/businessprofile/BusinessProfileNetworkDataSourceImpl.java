package com.sybelix.listing.business.data.network.businessprofile;

import app.media.MediaUtils;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.k2_2;

/**
 * Builds a cold flow per request, so every collection runs the captured block again.
 */
public final class BusinessProfileNetworkDataSourceImpl implements BusinessProfileNetworkDataSource {
    public final NetworkCallback networkCallback;
    public final MediaUtils mediaUtils;


    public BusinessProfileNetworkDataSourceImpl(NetworkCallback networkCallback,
                                                MediaUtils mediaUtils) {

        this.networkCallback = networkCallback;
        this.mediaUtils = mediaUtils;

    }

    /**
     * Both the caller's businessId and otherBusinessId are captured unchanged, and null is not
     * rejected here.
     */
    public k2_2 getBusinessesProfileDetails(String token,String businessId,String otherBusinessId) {

        return new k2_2(new BusinessProfileNetworkDataSourceImpl$getBusinessesProfileDetails$2(this,token,  businessId, otherBusinessId, null));
    }
}
