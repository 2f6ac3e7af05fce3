/*
 * Returns a factory rather than a source, so each invocation builds a fresh
 * TeamMembersPagingSource with the same query arguments, web service and error parser.
 */
package com.sybelix.common.datasource.network

import androidx.paging.PagingSource
import com.sybelix.common.datasource.network.paging.TeamMembersPagingSource

private fun CommonRetrofitServiceImpl.getMembers(
    token: String,
    type: String,
    businessId: String,
    name: String,
    sortBy: String
): () -> PagingSource<Int, Any> = {
    TeamMembersPagingSource(
        commonWebServices,
        token,
        type,
        businessId,
        name,
        sortBy,
        errorUtils
    )
}
