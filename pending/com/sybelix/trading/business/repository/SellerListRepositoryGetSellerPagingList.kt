/*
 * Streams a business's seller paging list from the view data source as Results.
 */
package com.sybelix.trading.business.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun SellerListRepository.getSellerPagingList(
    accessToken: String,
    businessId: String
): Flow<Result> = flow {
    viewSellerDataSource.getTradeSellPagingList(accessToken, businessId).collect { response ->
        emit(
            Result(
                { res -> TradeSellPagingListDTOMapper().singleTransformFromApi(res) },
                response::error, response::loading
            )
        )
    }
}
