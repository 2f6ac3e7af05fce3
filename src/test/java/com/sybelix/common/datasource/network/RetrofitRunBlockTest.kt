/*
 * Checks the sequence retrofitRunBlock emits: LoadingState(true), then the outcome, then
 * LoadingState(false). The outcome is the body as ResultSuccess, or a ResultError whose message
 * ErrorParser reads from the error body.
 */
package com.sybelix.common.datasource.network

import app.result.ErrorParser
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitRunBlockTest {
    /**
     * The Gson converter lets ErrorParser turn the JSON error bodies below into objects; no
     * request is made to the base URL.
     */
    private val parser = ErrorParser(
        Retrofit.Builder().baseUrl("http://localhost/").addConverterFactory(GsonConverterFactory.create()).build()
    )

    @Test
    fun successEmitsBodyBetweenLoadingStates() = runBlocking {
        val states = retrofitRunBlock(parser) { Response.success("ok") }.toList()
        assertEquals(listOf(LoadingState(true), ResultSuccess("ok"), LoadingState(false)), states)
    }

    @Test
    fun errorReplyShowsServersFirstMessageOrFallback() = runBlocking {
        val json = "application/json".toMediaType()
        val withMessage = retrofitRunBlock(parser) {
            // Only the first entry of the message array becomes the exception message; "x" is
            // ignored.
            Response.error<String>(400, """{"message":["Invalid OTP","x"]}""".toResponseBody(json))
        }.toList()
        assertEquals("Invalid OTP", (withMessage[1] as ResultError).exception.message)
        val without = retrofitRunBlock(parser) {
            // An empty message array falls back to the generic text, and the closing
            // LoadingState(false) still follows the error.
            Response.error<String>(500, """{"message":[]}""".toResponseBody(json))
        }.toList()
        assertEquals("Something went wrong", (without[1] as ResultError).exception.message)
        assertEquals(LoadingState(false), without.last())
    }
}
