/*
 * Builds a cold flow that, once collected, fetches the cart list for the token and maps each state
 * into CartListModel resources.
 */
package com.sybelix.listing.business.data.network.cartList

import app.cart.model2.CartListModel
import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.cartList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.Resource

internal fun addToCartFlow(dataSource: CartListNetworkDataSourceImpl,token: String): Flow<Resource<CartListModel>> {
    // dataSource.networkCallback must be a ListingRetrofitServiceImpl or the cast throws.
    return flow {
        (dataSource.networkCallback as ListingRetrofitServiceImpl).cartList(token).collect(CartListCollector(this,dataSource))
    }
}
