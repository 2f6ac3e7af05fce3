package com.sybelix.common.business.data.network.members

import kotlinx.coroutines.flow.FlowCollector

class ApproveRejectMemberMapper(private val downstream:  FlowCollector<Any?>):
    FlowCollector<Any?>  {
    /**
     * Every upstream value goes through transform before anything reaches downstream.
     */
    override suspend fun emit(value: Any?) = transform(value)
    private suspend fun transform(value: Any?) {
    }
}
