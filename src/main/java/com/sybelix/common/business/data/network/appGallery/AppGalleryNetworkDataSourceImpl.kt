/*
 * Wraps the gallery request in a cold flow: each collection calls the service with the token and
 * catalog id and passes every emitted value through AppGalleryResponseCollector.
 */
package com.sybelix.common.business.data.network.appGallery

import app.result.ViewState
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AppGalleryNetworkDataSourceImpl(
    private val retrofitService: CommonRetrofitService,
    val helper: CommonNetworkMappers
) : AppGalleryDataSource {
    override fun getAppGalleryImages(token : String, catalogId: String): Flow<ViewState> {
        return flow {
            // The collector re-emits into this flow's collector, and the qualified this gives it
            // the data source so it can read helper.
            retrofitService.getAppGalleryImages(token,catalogId).collect(
                collector = AppGalleryResponseCollector(
                    collector = this,
                    dataSource = this@AppGalleryNetworkDataSourceImpl
                )
            )
        }
    }
}
