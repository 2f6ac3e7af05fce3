package com.sybelix.qc.business.repository

import app.result22.Error
import app.result22.UiState
import app.result22.Success
import com.sybelix.qc.business.data.cache.CacheDataSource
import com.sybelix.qc.business.data.network.NetworkDataSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * DemoRepositoryQc is a class that interfaces with local and network data sources to fetch QC data
 */
class DemoRepositoryQc(
    val cacheSource: CacheDataSource,
    private val networkSource: NetworkDataSource
) {
    /**
     * Executes the QC operation by retrieving all users from the network data source.
     *
     * @return a Flow representing the UI state of the QC operation, which can be in the form of a loading, success, or error state.
     */
    fun execute(): Flow<UiState> {
        return flow {
            // Network results are collected through a mapper that gets both the outer flow and
            // this repository, so the mapper decides what is emitted.
            networkSource.getAllUsers().collect(DemoRepositoryQcExecuteFlowMapper(this,this@DemoRepositoryQc))
        }
    }
    /**
     * Retrieves a list of all users.
     *
     * @return A Flow representing the UI state of the operation; a failure is emitted as an error state.
     */
    fun getUsers(): Flow<UiState> {
        return flow {
            // A thrown exception from the cache, including one raised while collecting, becomes a
            // single Error emission instead of ending the flow with a failure.
            try {
                // variant 9 of the shared result collector
                cacheSource.getAllSavedUsers().collect { emit(Success(it)) }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // This result is discarded and has no effect.
                e.toString()
                emit(Error(e))
            }
        }
    }
}
