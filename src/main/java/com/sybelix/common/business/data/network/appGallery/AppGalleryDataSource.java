/*
 * Declares a single gallery image fetch by token and catalog id, returning a ViewState flow.
 */
package com.sybelix.common.business.data.network.appGallery;

import app.result.ViewState;
import kotlinx.coroutines.flow.Flow;

/**
 * Interface for fetching Gallery Images.
 */
public interface AppGalleryDataSource {
    Flow<ViewState> getAppGalleryImages(String token, String catalogId);
}
