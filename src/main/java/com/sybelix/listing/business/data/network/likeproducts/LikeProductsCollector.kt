/*
 * Adapts a stream of network results for liked products into the domain Resource type for the
 * downstream collector. Error and loading states are rebuilt with the same exception or flag. A
 * success is converted field by field into LikeProductsResponse. Each upstream emission produces
 * exactly one downstream emission, in the same order.
 */
package com.sybelix.listing.business.data.network.likeproducts

import com.sybelix.listing.datasource.network.models.likeProducts.LikeProductsNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import likes.LikeData
import likes.LikeProductsResponse
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

internal class LikeProductsCollector(
    private val downstream: FlowCollector<Resource<LikeProductsResponse>>,
    private val dataSource: LikeProductsNetworkDataSourceImpl,
) : FlowCollector<Resource<LikeProductsNetworkResponse>> {
    override suspend fun emit(value: Resource<LikeProductsNetworkResponse>) = when (value) {
        is ErrorState -> downstream.emit(ErrorState(value.exception))
        is LoadingState -> downstream.emit(LoadingState(value.isLoading))
        is SuccessState -> {
            val entity = value.data
            // Any null item field becomes an empty string, so an item with id and price null
            // arrives with _id "" and price "". Downstream cannot tell a missing value from an
            // empty one.
            val model = LikeProductsResponse(
                status = entity.status,
                message = entity.message,
                statusCode = entity.statusCode,
                data = entity.data.map { item ->
                    LikeData(
                        _id = item.id ?: "",
                        name = item.name ?: "",
                        thumbnail = item.thumbnail ?: "",
                        companyName = item.companyName ?: "",
                        address = item.address ?: "",
                        price = item.price ?: "",
                    )
                },
            )
            downstream.emit(SuccessState(model))
        }
    }

}
