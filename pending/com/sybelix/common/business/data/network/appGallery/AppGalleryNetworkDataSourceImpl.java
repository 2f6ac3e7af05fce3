/*
 * Fetches app gallery images as a cold flow. getAppGalleryImages captures this instance, the token
 * and the type in a block handed to FlowKt.flow, which runs on each collection.
 */
package com.sybelix.common.business.data.network.appGallery;

import com.sybelix.common.datasource.network.CommonRetrofitService;
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * App gallery network data source, backed by {@code CommonRetrofitService}.
 */
public final class AppGalleryNetworkDataSourceImpl implements AppGalleryDataSource {
    public final CommonRetrofitService retrofitService;
    public final CommonNetworkMappers helper;

    public AppGalleryNetworkDataSourceImpl(
            CommonRetrofitService retrofitService, CommonNetworkMappers helper) {
        this.retrofitService = retrofitService;
        this.helper = helper;
    }

    /**
     * Fetch the gallery images of the given type.
     */
    public final Flow getAppGalleryImages(String tokenType, String type) {
        // Both strings go into the block unchanged; this method neither checks them nor calls the
        // service itself.
        AppGalleryNetworkDataSourceImpl$getAppGalleryImages$2 block = new AppGalleryNetworkDataSourceImpl$getAppGalleryImages$2(this, tokenType, type, null);
        return FlowKt.flow(block);
    }
}
