/*
 * Uploads an image file with the auth token and maps the results through
 * TradingResponseMappingCollector with the integer 9.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

class UploadImageFileFlow(
	private val outer: TradingNetworkDataSourceImpl,
	private val token: String,
	private val uploadRequest: ImageUploadRequest
) {
	suspend operator fun invoke(collector: FlowCollector<Any?>) {
		val retrofitService = outer.dataSource as TradingRetrofitServiceImpl
		// The upload request is passed through unchanged, and invoke returns only after the
		// service's stream has been fully collected.
		retrofitService.uploadImageFile(token, uploadRequest)
			.collect(TradingResponseMappingCollector(collector, outer, 9))
	}
}
