package com.sybelix.common.business.repository;

import com.sybelix.common.business.data.network.appGallery.AppGalleryDataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Returns a deferred Flow for the gallery images; nothing is fetched when the method is called.
 */
public final class AppGalleryRepository {

    public final AppGalleryDataSource dataSource;

    public final Flow getAppGalleryImages(String token, String businessId) {
        return FlowKt.flow(new AppGalleryRepository$getAppGalleryImages$2(this, token, businessId, null));
    }

    public AppGalleryRepository(AppGalleryDataSource appGalleryDataSource) {
        this.dataSource = appGalleryDataSource;
    }
}
