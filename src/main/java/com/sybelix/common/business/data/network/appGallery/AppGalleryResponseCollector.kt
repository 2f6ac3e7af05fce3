/*
 * Translates the gallery service's states for the downstream flow. Errors and loading flags are
 * re-emitted as new instances. A success payload is cast to AppGalleryNetworkResponse and rebuilt
 * as a GalleryResponse whose image items have every null field replaced by an empty string. The
 * data source supplies the downstream collector when it creates this one, and each upstream
 * emission passes through emit and then handleResult, suspending until the downstream has taken
 * the result.
 */
package com.sybelix.common.business.data.network.appGallery

import app.gallery.GallaryResponse as GalleryResponse
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.business.domain.model.appGallary.ImageDataItem
import com.sybelix.listing.business.domain.model.appGallary.AppGalleryNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

class AppGalleryResponseCollector(
    private val collector: FlowCollector<ViewState>,
    private val dataSource: AppGalleryNetworkDataSourceImpl
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        handleResult(value)
    }
    private suspend fun handleResult(result: ViewState) {
        when (result) {
            is ResultError -> {
                collector.emit(ResultError(result.exception))
            }
            is LoadingState -> {
                collector.emit(LoadingState(result.isLoading))
            }
            is ResultSuccess -> {
                val mapper = dataSource.helper
                // If a success carries any other payload type, this cast throws ClassCastException
                // and the flow fails.
                val gallery = result.data as AppGalleryNetworkResponse
                gallery.data.toString()
                // A null list becomes an empty one, so a success with no data still emits a
                // response with zero items.
                var newList = gallery.data ?: listOf()
                var responseList = arrayListOf<ImageDataItem>()
                for(item in newList){
                responseList.add(ImageDataItem(
                    _id = item._id ?: "",
                    imageUrl = item.imageUrl ?: "",
                    catalogId = item.catalogId ?: "",
                    isActive = item.isActive ?: "",
                    isDeleted = item.isDeleted ?: "",
                    createdAt = item.createdAt ?: "",
                    updatedAt = item.updatedAt ?: "",
                    __v = item.__v ?: "",
                    createdBy =  item.createdBy ?: ""
                ))
                }
                collector.emit(ResultSuccess(GalleryResponse(gallery.message, gallery.status, gallery.statusCode, responseList)))
            }
        }
    }
}
