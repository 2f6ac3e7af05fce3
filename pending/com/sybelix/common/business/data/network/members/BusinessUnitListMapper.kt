package com.sybelix.common.business.data.network.members

import kotlinx.coroutines.flow.FlowCollector

/**
 * Also holds the owning datasource, in addition to the downstream collector.
 */
class BusinessUnitListMapper(
    private val downstream: FlowCollector<Any?>,
    private val owner: MembersNetworkDatasourceImpl
) :
    FlowCollector<Any?> {
    /**
     * Any emission to downstream must stay in the caller's coroutine.
     */
    override suspend fun emit(value: Any?) = transform(value)
    private suspend fun transform(value: Any?) {
    }
}
