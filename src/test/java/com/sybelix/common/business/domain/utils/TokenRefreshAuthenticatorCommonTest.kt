/*
 * Drives TokenRefreshAuthenticatorCommon under Robolectric with hand-built OkHttp 401 responses
 * and checks its two outcomes. A body carrying a logout flag returns no retry request, empties the
 * stored access token and starts LoginActivity with the server's message as an extra. An empty
 * body leads to a token refresh and a retry request.
 */
package com.sybelix.common.business.domain.utils

import backend.str
import com.google.gson.Gson
import com.project.sybelix.ui.login.LoginActivity
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.useStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A 401 that the server marks as a logout ends the session and sends the user to the login screen. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshAuthenticatorCommonTest {

    /**
     * The Robolectric application and a data store over it; the authenticator gets the same store,
     * so the test reads back what the authenticator wrote.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesDataStore(app)

    @Test
    fun serverLogoutClearsTheSessionAndOpensLogin() {
        runBlocking { prefs.saveAccessToken("old-token") }
        val response = Response.Builder()
            .request(Request.Builder().url("https://service.example/api/v1/user").build())
            .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized")
            .body("""{"logout":true,"message":"Signed in on another device"}""".toResponseBody())
            .build()

        // authenticate is called with a null route; the decision here rests on the response alone.
        val retry = TokenRefreshAuthenticatorCommon(app, prefs, Gson()).authenticate(null, response)

        assertNull(retry)
        // The "old-token" saved above now reads back as an empty string.
        assertEquals("", runBlocking { prefs.getToken().first() })
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component?.className)
        assertEquals("Signed in on another device", started.getStringExtra("logout_message"))
    }

    @Test
    fun unauthorisedWithAnEmptyBodyRefreshesAndRetries() {
        val backend = useStandIn()
        // Registers a fresh mobile with the backend, issues tokens for that user's _id and stores
        // the refresh token, so the refresh step has one to send.
        val tokens = backend.issueTokens(backend.userFor(StandIn.freshMobile()).str("_id")!!)
        runBlocking { prefs.saveRefreshToken(tokens.str("refreshToken")!!) }
        val response = Response.Builder()
            .request(Request.Builder().url(backend.baseUrl + "user").build())
            .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized")
            .body("".toResponseBody())
            .build()

        val retry = TokenRefreshAuthenticatorCommon(app, prefs, Gson()).authenticate(null, response)

        assertNotNull(retry)
    }
}
