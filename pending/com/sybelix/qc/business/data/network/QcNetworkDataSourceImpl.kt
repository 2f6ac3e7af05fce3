package com.sybelix.qc.business.data.network

import com.sybelix.qc.business.data.network.NetworkDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.mapper4.UserListMapper
import app.user.model.Users as UserModel
import app.result22.UiState

class QcNetworkDataSourceImpl(
    val dataSource: NetworkDataSource,
    val mapper: UserListMapper
) {
   suspend fun getAllUsers(): List<UserModel> = mapper.mapUsers(dataSource.getAllUsers())
    
    /**
     * Each collection starts a fresh upstream collection, re-emitting its states as mapped
     * UserModel lists.
     */
    fun getAllUsers2() : Flow<UiState<List<UserModel>>> = flow{
        dataSource.getUsersFlow()
            .collect(QcNetworkUsersCollector(this,this@QcNetworkDataSourceImpl))
    }
}
