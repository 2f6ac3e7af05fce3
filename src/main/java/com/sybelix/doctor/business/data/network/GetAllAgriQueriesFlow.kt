/*
 * Cold flow that requests one page of all agri queries, filtered by commodity and search text, and
 * maps the responses.
 */
package com.sybelix.doctor.business.data.network

import kotlinx.coroutines.flow.flow

fun DoctorNetworkDataSourceImpl.getAllAgriQueriesFlow(
    token: String,
    pageNumber: Int,
    count: Int,
    commodityFilter: String,
    searchQuery: String
) = flow {
    // The mapper receives both this flow's collector and the data source receiver.
    retrofitService.getAllAgriQueries(token, pageNumber, count, commodityFilter, searchQuery).collect(AgriQueriesFlowMapper(this, this@getAllAgriQueriesFlow))
}
