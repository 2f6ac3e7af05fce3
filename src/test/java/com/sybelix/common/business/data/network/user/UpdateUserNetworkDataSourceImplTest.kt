/*
 * Tests UpdateUserNetworkDataSourceImpl with a proxy service that answers every call with loading
 * on, one user response and loading off. The response's message decides the outcome. "success"
 * yields the mapped user model, and another message, here "blocked", yields an error carrying that
 * text.
 */
package com.sybelix.common.business.data.network.user

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import com.sybelix.common.business.domain.model.user.user
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.models.users.UserNetworkResponse
import com.sybelix.common.datasource.network.models.users.UserUpdateData
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import mapper.ImageUploadMapper
import org.junit.Assert.assertEquals
import org.junit.Test

class UpdateUserNetworkDataSourceImplTest {

    /**
     * Records each call as name:args; JUnit builds a new test instance for each test, so every
     * test starts with an empty list.
     */
    private val calls = mutableListOf<String>()

    /**
     * The message is the only input that changes between tests; the rest of the response is fixed
     * by response().
     */
    private fun source(message: String) = UpdateUserNetworkDataSourceImpl(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonRetrofitService::class.java)) { _, method, args ->
            calls += method.name + ":" + args.orEmpty().joinToString(",")
            flowOf(LoadingState(true), ResultSuccess(response(message)), LoadingState(false))
        } as CommonRetrofitService,
        CommonNetworkMappers,
        ImageUploadMapper
    )

    /**
     * The message argument lands in the first string slot after the user data, and that value
     * decides between success and error.
     */
    private fun response(message: String) = UserNetworkResponse(
        UserUpdateData(
            "u-1", true, "9999999999", true, false, "Normal User", emptyList(), 0, "a@b.c", "Asha",
            null, "Rao", null, null, null, false, false, false
        ),
        message, "ok", 200
    )

    @Test
    fun getUserPassesLoadingOnAndMapsASuccessToTheUserModel() = runBlocking {
        val states = source("success").getUser("token-1").toList()
        assertEquals(listOf("getUser:token-1"), calls)
        assertEquals(LoadingState(true), states[0])
        assertEquals("Asha", (states[1] as ResultSuccess).data.let { it as user }.firstName)
        // The loading states on either side of the result are passed on unchanged and in order.
        assertEquals(LoadingState(false), states[2])
    }

    @Test
    fun getUserTurnsAnyOtherMessageIntoAnErrorWithThatText() = runBlocking {
        val states = source("blocked").getUser("token-1").toList()
        assertEquals("blocked", (states[1] as ResultError).exception.message)
    }

    @Test
    fun updateReferSendsTheReferralCodeToTheReferCall() = runBlocking {
        source("success").updateRefer("token-1", "REF42").toList()
        assertEquals(listOf("updateRefer:token-1,REF42"), calls)
    }
}
