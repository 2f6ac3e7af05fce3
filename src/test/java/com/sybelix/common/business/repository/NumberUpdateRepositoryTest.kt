/*
 * Checks NumberUpdateRepository over UpdateNumberDataSourceImpl. The proxy service answers with
 * one business OTP success followed by an error, and the test checks both the service argument and
 * how each state is mapped.
 */
package com.sybelix.common.business.repository

import app.mapper2.EntityMapper
import app.model.ValidateNewNumberResponse
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import com.sybelix.common.business.data.network.updatenumber.UpdateNumberDataSourceImpl
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.models.verifyOtp.BusinessData
import com.sybelix.common.datasource.network.models.verifyOtp.OtpVerificationBusinessResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class NumberUpdateRepositoryTest {

    private val calls = mutableListOf<String>()

    /** A service whose validateNewNumber answers with one business OTP response; every call is recorded. */
    private val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonRetrofitService::class.java)) { _, method, args ->
        calls += method.name + ":" + args.orEmpty().first()
        // Only the first argument is recorded. The assertion below therefore checks that the
        // token, fifth in the repository call, reaches the service as its first argument.
        flowOf(ResultSuccess(OtpVerificationBusinessResponse(BusinessData("number verified"), "success", "200", 200)), ResultError(Exception("down")))
    } as CommonRetrofitService

    private val repository = NumberUpdateRepository(
        UpdateNumberDataSourceImpl(service, CommonNetworkMappers, CommonNetworkMappers, EntityMapper())
    )

    @Test
    fun validateNewNumberSendsTheTokenAndMapsTheBusinessResponseToItsMessage() = runBlocking {
        val states = repository.validateNewNumber("9999999999", "1234", "s-1", "token-1", "English", "u-1").toList()
        assertEquals(listOf("validateNewNumber:token-1"), calls)
        // Only the message inside BusinessData reaches ValidateNewNumberResponse; the status
        // strings and the code are not part of it.
        assertEquals(ResultSuccess(ValidateNewNumberResponse("number verified")), states[0])
        // The error is passed on with its exception message intact.
        assertEquals("down", (states[1] as ResultError).exception.message)
    }
}
