/*
 * Checks that OtpRepository.verifyOtp builds one OtpVerifyRequest from its six string arguments
 * and passes the data source's states through unchanged. It uses a hand-written data source that
 * keeps the last request it was given.
 */
package com.sybelix.common.business.repository

import app.model.OtpVerifyRequest
import app.result.LoadingState
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.business.data.network.otp.OtpNetworkDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class OtpRepositoryTest {

    private class RecordingOtpSource : OtpNetworkDataSource {
        /**
         * This stays null until the request overload of generateOtp runs, so the first assertion
         * also shows that verifyOtp reached that overload.
         */
        var request: OtpVerifyRequest? = null
        override fun checkMobileNumber(token: String, mobileNumber: String): Flow<ViewState> = flowOf()
        override fun generateOtp(mobileNumber: String): Flow<ViewState> = flowOf(ResultSuccess(mobileNumber))
        override fun generateOtp(request: OtpVerifyRequest): Flow<ViewState> {
            this.request = request
            return flowOf(LoadingState(true), ResultSuccess("ok"))
        }
    }

    @Test
    fun verifyOtpSendsEveryArgumentInItsOwnFieldAndForwardsEachState() = runBlocking {
        val source = RecordingOtpSource()
        // The six values are all distinct, so swapping any two arguments changes the request and
        // fails the first assertion.
        val states = OtpRepository(source).verifyOtp("98765", "1234", "s-1", "fcm", "English", "uuid-1").toList()
        assertEquals(OtpVerifyRequest("98765", "1234", "s-1", "fcm", "English", "uuid-1"), source.request)
        assertEquals(listOf(LoadingState(true), ResultSuccess("ok")), states)
    }
}
