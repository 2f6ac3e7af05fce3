/*
 * Cold flow that requests one page of the given user's queries, filtered by commodity and search
 * text.
 */
package com.sybelix.doctor.business.data.network

import kotlinx.coroutines.flow.flow

fun DoctorNetworkDataSourceImpl.getMyQueriesFlow(
    token: String,
    userId: String,
    pageNumber: Int,
    count: Int,
    commodityFilter: String,
    searchQuery: String
) = flow {
    val myQueries =
        retrofitService.getMyQueries(
            token,
            userId,
            pageNumber,
            count,
            commodityFilter,
            searchQuery
        )
    // The request runs only when the outer flow is collected, and its responses go to the mapper
    // with the collector and data source.
    myQueries.collect(
        MyQueriesFlowMapper(
            this,
            this@getMyQueriesFlow
        )
    )
}
