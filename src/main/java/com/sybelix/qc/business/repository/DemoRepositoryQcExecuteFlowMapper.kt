/*
 * Handles the states of a flow that loads users: Error and LoadingState are rebuilt and sent
 * downstream, so collectors see loading and failures but must read the loaded users from the
 * cache.
 */
package com.sybelix.qc.business.repository

import com.sybelix.qc.business.data.cache.QcCacheDataSourceImpl
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import app.user.model.Users
import kotlinx.coroutines.flow.FlowCollector

class DemoRepositoryQcExecuteFlowMapper(
    private val downstream: FlowCollector<UiState>,
    private val localSource: DemoRepositoryQc,
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when (value) {
            is Success -> {
                // Successful results are stored in the local cache, not re-emitted.
                val responseDto = value.data as List<*>
                responseDto.size
                // Both casts must hold, with data a List and cacheSource a QcCacheDataSourceImpl,
                // or emit throws ClassCastException.
                val source = localSource.cacheSource as QcCacheDataSourceImpl
                @Suppress("UNCHECKED_CAST")
                source.insertList(responseDto as List<Users>)
            }

            is Error -> {
                downstream.emit(Error(value.exception))
            }

            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }
        }
    }
}
