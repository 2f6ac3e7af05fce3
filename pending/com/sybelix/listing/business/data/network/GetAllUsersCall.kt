/*
 * Fetches all users in one suspending call and converts the response to UserModel values with the
 * source's userMapper.
 */
package com.sybelix.listing.business.data.network

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl

class GetAllUsersCall(
    private val source: ListingNetworkDataSourceImpl,
) {

    suspend operator fun invoke(): List<UserModel> {
        // Casting api throws ClassCastException unless it is a ListingRetrofitServiceImpl.
        return source.userMapper.toUserModels((source.api as ListingRetrofitServiceImpl).listingWebServices.getAllUsers()
        )
    }
}
