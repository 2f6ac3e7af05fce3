package com.sybelix.common.business.data.network.members

import kotlinx.coroutines.flow.FlowCollector

class ReInviteMemberMapper(private val downstream: FlowCollector<Any?>):
    FlowCollector<Any?> {
    /**
     * Each upstream value is routed through transform.
     */
    override suspend fun emit(value: Any?) = transform(value)

    private suspend fun transform(value: Any?) {
    }
}
