/*
 * Passes the profile-details call of its interface to a Kotlin helper, handing over this instance
 * with the caller's three arguments. The network callback and media utilities are kept in public
 * fields.
 */
package com.sybelix.listing.business.data.network.businessprofile;

import app.media.MediaUtils;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class BusinessProfileNetworkDataSourceImpl implements BusinessProfileNetworkDataSource {
    public final NetworkCallback networkCallback;
    public final MediaUtils mediaUtils;


    public BusinessProfileNetworkDataSourceImpl(NetworkCallback networkCallback,
                                                MediaUtils mediaUtils) {

        this.networkCallback = networkCallback;
        this.mediaUtils = mediaUtils;

    }

    /**
     * The flow comes straight from the helper, and this method adds no mapping or error handling
     * of its own.
     */
    public Flow getBusinessesProfileDetails(String token,String businessId,String otherBusinessId) {

        return BusinessProfileNetworkDataSourceImplKt.getBusinessesProfileDetails(this, token, businessId, otherBusinessId);
    }
}
