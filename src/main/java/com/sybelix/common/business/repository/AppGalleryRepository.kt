/*
 * Relays a data source's gallery-image results to callers as a flow of ViewState values.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.appGallery.AppGalleryDataSource
import app.result.ViewState
import kotlinx.coroutines.flow.flow

class AppGalleryRepository (private val api: AppGalleryDataSource) {

    suspend fun getAppGalleryImages(
        token: String,
        catalogId: String
    ) = flow<ViewState> {
        // Nothing is fetched until a caller collects the returned flow.
        api.getAppGalleryImages(token, catalogId).collect {
            emit(it)
        }
    }
}
