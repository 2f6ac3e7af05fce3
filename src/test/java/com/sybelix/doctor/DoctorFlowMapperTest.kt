/*
 * Checks that DeleteQueryFlowMapper hands each DataState2 it receives to the wrapped FlowCollector
 * unchanged and in order, including an error carrying the same exception instance.
 */
package com.sybelix.doctor

import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import com.sybelix.doctor.business.data.network.DeleteQueryFlowMapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DoctorFlowMapperTest {
    @Test
    fun deleteQueryStatesPassThroughInOrder() = runBlocking {
        val seen = mutableListOf<DataState2>()
        // The collector appends to seen, so the list records exactly what the mapper forwarded.
        val mapper = DeleteQueryFlowMapper(FlowCollector { seen.add(it) })
        val failure = IllegalStateException("gone")
        mapper.emit(LoadingState(true))
        mapper.emit(DataStateSuccess("ok"))
        mapper.emit(DataStateError(failure))
        assertEquals(listOf(LoadingState(true), DataStateSuccess("ok"), DataStateError(failure)), seen)
    }
}
