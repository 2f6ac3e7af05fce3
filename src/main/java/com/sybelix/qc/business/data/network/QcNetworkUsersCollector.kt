package com.sybelix.qc.business.data.network

import kotlinx.coroutines.flow.FlowCollector
import app.mapper4.UserListMapper
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import com.sybelix.listing.datasource.network.models.users.UsersNetworkEntity
import app.result22.UiState

/**
 * Bridges untyped upstream states to Users lists, using the mapper of the repository it is
 * given.
 */
class QcNetworkUsersCollector(
    val downstream : FlowCollector<UiState>,
    val repository: QcNetworkDataSourceImpl
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        mapAndEmit(value = value)
    }
    
    /**
     * Only Success carries data needing mapping; LoadingState and Error are rebuilt in the downstream
     * type with their fields passed through unchanged.
     */
    suspend fun mapAndEmit(value : UiState) {
        when(value){
            is Success -> {
                (value.data as List<*>).size
                downstream.emit(
                    Success(
                        UserListMapper.mapUsers(value.data as List<UsersNetworkEntity>)
                    )
                )
            }
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            
            is Error -> downstream.emit(Error(value.exception))
        }
    }
}
