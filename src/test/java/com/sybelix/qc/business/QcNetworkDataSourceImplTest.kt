/*
 * Runs QcNetworkDataSourceImpl.getAllUsers over a QcRetrofitService built as a dynamic proxy and
 * collects every state it emits. The proxy answers only getAllUsers; for any other method, check
 * fails with that method's name. It returns a Success holding one network user, then a
 * LoadingState and an Error. Only the Success payload should be mapped to Users by UserListMapper,
 * and the order should be kept.
 */
package com.sybelix.qc.business

import app.mapper4.UserListMapper
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import app.user.model.Users
import com.sybelix.listing.datasource.network.models.users.UsersNetworkEntity
import com.sybelix.qc.business.data.network.QcNetworkDataSourceImpl
import com.sybelix.qc.datasource.network.QcRetrofitService
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The demo user list: network users become app users, loading and failure pass through unchanged. */
class QcNetworkDataSourceImplTest {

    @Test
    fun usersAreMappedAndOtherStatesPassThrough() = runBlocking {
        val failure = IllegalStateException("down")
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(QcRetrofitService::class.java)) { _, m, _ ->
            check(m.name == "getAllUsers") { m.name }
            // The same exception instance goes into the expected Error, because exceptions compare
            // by identity in the final equality.
            flowOf<UiState>(Success(listOf(UsersNetworkEntity(7, "Ravi", "r@x.in", "male", "active"))), LoadingState(false), Error(failure))
        } as QcRetrofitService

        val states = QcNetworkDataSourceImpl(service, UserListMapper()).getAllUsers().toList()

        assertEquals(listOf(Success(listOf(Users(7, "Ravi", "r@x.in", "male", "active"))), LoadingState(false), Error(failure)), states)
    }
}
