/*
 * Cold flow that loads a query's messages and emits them through MessagesByQueryFlowMapper, which
 * also receives the data source.
 */
package com.sybelix.doctor.business.data.network

import kotlinx.coroutines.flow.flow

fun DoctorNetworkDataSourceImpl.getMessagesByQueryIdFlow(token: String, queryId: String) = flow {
    retrofitService.getMessagesByQueryId(token, queryId).collect(MessagesByQueryFlowMapper(this, this@getMessagesByQueryIdFlow))
}
