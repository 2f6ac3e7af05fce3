package com.sybelix.common.business.repository;

import com.sybelix.common.business.data.network.appGallery.AppGalleryDataSource;

import kotlinx.coroutines.flow.k2_2;

/**
 * Returns a deferred k2_2 for the gallery images; nothing is fetched when the method is called.
 */
public final class AppGalleryRepository {

    public final AppGalleryDataSource dataSource;

    public final k2_2 getAppGalleryImages(String token, String businessId) {
        return new k2_2(new AppGalleryRepository$getAppGalleryImages$2(this, token, businessId, null));
    }

    public AppGalleryRepository(AppGalleryDataSource appGalleryDataSource) {
        this.dataSource = appGalleryDataSource;
    }
}
