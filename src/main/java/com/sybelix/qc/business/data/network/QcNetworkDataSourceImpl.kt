/*
 * Exposes the Retrofit service's user states as a flow, routing each upstream state through
 * QcNetworkUsersCollector so downstream receives mapped Users lists rather than network entities.
 */
package com.sybelix.qc.business.data.network

import com.sybelix.qc.business.data.network.NetworkDataSource
import com.sybelix.qc.datasource.network.QcRetrofitService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.mapper4.UserListMapper
import app.result22.UiState

class QcNetworkDataSourceImpl(
    val dataSource: QcRetrofitService,
    val mapper: UserListMapper
) : NetworkDataSource {
   /**
    * Delegates to getAllUsers2, so both functions return the same flow.
    */
   override fun getAllUsers(): Flow<UiState> = getAllUsers2()
    
    /**
     * Each collection starts a fresh upstream collection, re-emitting its states as mapped
     * Users lists.
     */
    fun getAllUsers2() : Flow<UiState> = flow{
        // The collector forwards every converted state to this flow's emitter.
        dataSource.getAllUsers()
            .collect(QcNetworkUsersCollector(this,this@QcNetworkDataSourceImpl))
    }
}
