/*
 * Calls the top-level changeBusinessUnitFlow and reInviteFlow over a reflection proxy of
 * MembersDataSource. The proxy records each call and answers "loading", null, "done". Those
 * values, null included, come back untouched, so the flows pass states on without reading them.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.members.MembersDataSource
import com.sybelix.common.datasource.network.models.changeBusinessUnit.ChangeBusinessUnitRequest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The member repository flows are cold, build their request from the caller's values and relay every state. */
@RunWith(RobolectricTestRunner::class)
class MemberFlowsTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    private val dataSource = Proxy.newProxyInstance(
        MembersDataSource::class.java.classLoader, arrayOf(MembersDataSource::class.java)
    ) { _, method, args ->
        calls.add(method.name to args.orEmpty().toList())
        flowOf("loading", null, "done")
    } as MembersDataSource

    @Test
    fun changeBusinessUnitSendsProfileAndUnitsOnlyWhenCollected() {
        val flow = changeBusinessUnitFlow(dataSource, "Bearer t", "profile-1", arrayListOf("u1", "u2"))
        // There is no entry yet because nothing has collected the flow.
        assertTrue(calls.isEmpty())

        val states = runBlocking { flow.toList() }

        assertEquals(listOf("loading", null, "done"), states)
        assertEquals(
            listOf("changeBusinessUnit" to listOf("Bearer t", ChangeBusinessUnitRequest("profile-1", arrayListOf("u1", "u2")))),
            calls
        )
    }

    @Test
    fun eachCollectionRepeatsTheCall() {
        val flow = reInviteFlow(dataSource, "Bearer t", "9876543210")
        runBlocking { flow.toList(); flow.toList() }
        // Two collections give two identical entries, so nothing is cached between them.
        assertEquals(List(2) { "reInvite" to listOf<Any?>("Bearer t", "9876543210") }, calls)
    }
}
