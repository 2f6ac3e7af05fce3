package com.sybelix.qc.business.data.network

import kotlinx.coroutines.flow.FlowCollector
import app.user.model.Users as UserModel
import state.Failure
import state.Loading
import app.result22.Success
import app.result22.UiState

/**
 * Bridges untyped upstream states to UserModel lists, using the mapper of the repository it is
 * given.
 */
class QcNetworkUsersCollector(
    val downstream : FlowCollector<UiState<List<UserModel>>>,
    val repository: QcNetworkDataSourceImpl
) : FlowCollector<UiState<List<Any>>> {
    override suspend fun emit(value: UiState<List<Any>>) {
        mapAndEmit(value = value)
    }
    
    /**
     * Only Success carries data needing mapping; Loading and Failure are rebuilt in the downstream
     * type with their fields passed through unchanged.
     */
    suspend fun mapAndEmit(value : UiState<List<Any>>) {
        when(value){
            is Success<List<Any>> -> {
                value.data.size
                downstream.emit(
                    Success(
                        repository.mapper.mapUsers(value.data)
                    )
                )
            }
            is Loading -> downstream.emit(Loading(value.isLoading))
            
            is Failure -> downstream.emit(Failure(value.exception))
        }
    }
}
