/*
 * Wraps the business-unit client source so that each call returns a cold flow. That flow re-emits
 * the source's Error and Success values in arrival order and drops LoadingState values. Nothing is
 * cached between calls, and the source is only invoked once the returned flow is collected.
 */
package com.sybelix.qc.business.repository

import app.businessunit.BUAddClientRequest
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.qc.business.data.network.buClient.BuClientSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class BusinessUnitClientRepository(
    private val networkDataSource: BuClientSource,
) {


    fun createBusinessUnitClient(
        token: String,
        request: BUAddClientRequest,
    ): Flow<UiState> {
        return flow {
            networkDataSource.createBusinessUnitClient(token, request)
                .collect(object : FlowCollector<UiState> {
                    override suspend fun emit(value: UiState) {
                        when (value) {
                            is Error -> {
                                this@flow.emit(value)
                            }

                            is LoadingState -> {
                            }

                            is Success -> {
                                this@flow.emit(value)
                            }
                        }
                    }
                })
        }
    }


    /**
     * Same filtering as createBusinessUnitClient: LoadingState is swallowed and Error and Success pass
     * through unchanged.
     */
    fun getAllClients(token: String, businessUnitId : String, businessId : String): Flow<UiState> = flow {
        networkDataSource.getAllClients(token, businessUnitId, businessId)
            .collect(object : FlowCollector<UiState> {
                override suspend fun emit(value: UiState) {
                    when (value) {
                        is Error -> this@flow.emit(value)
                        is LoadingState -> {}
                        is Success -> {
                            this@flow.emit(value)
                        }
                    }
                }
            })
    }
}
