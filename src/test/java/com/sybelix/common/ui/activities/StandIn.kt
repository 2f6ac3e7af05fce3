package com.sybelix.common.ui.activities

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import backend.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.project.sybelix.R
import com.project.sybelix.ui.login.LoginActivity
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.ui.customviews.otpView.OtpTextView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.project.sybelix.utils.MyFirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The backend stand-in for tests: a fresh one (seed data only) for each test, on a free port of this machine. */
object StandIn {
    private var current: Backend? = null
    private var app: Application? = null

    /** The running test's stand-in; the first use in a test stops the last test's and starts a new one. */
    val backend: Backend
        get() {
            val testApp = RuntimeEnvironment.getApplication()
            if (testApp !== app) {
                current?.stop()
                current = Backend(0).start()
                app = testApp
            }
            return current!!
        }

    private var mobiles = 9000000000L + (System.nanoTime() % 100000000L)

    /** A mobile number no test used before in this run. */
    @Synchronized
    fun freshMobile(): String = (++mobiles).toString()
}

/**
 * Starts the stand-in (once), points the app at it through `sybelix.api`, connects the emulated device and hands
 * the app's messaging service a push token, as Firebase does at a phone's first start (no push service here).
 */
fun useStandIn(): Backend {
    val backend = StandIn.backend
    OpenScreens.watch()
    System.setProperty("sybelix.api", backend.baseUrl)
    hostDevice()
    return backend
}

/** The host's part: a connected network with internet (the app's own check stays) and a push token. */
fun hostDevice() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("push-" + System.nanoTime())
}

/**
 * Logs [mobile] in through the app's own login screens with the OTP the stand-in made, and returns the login
 * screen (the app has then stored the tokens and profile, and asked for its next screen). [prepare] may change
 * the user's record first (a returning user, a default business).
 */
fun signIn(mobile: String = StandIn.freshMobile(), prepare: (JsonObject) -> Unit = {}): Activity {
    val backend = useStandIn()
    prepare(backend.userFor(mobile))
    val login = startScreen(LoginActivity::class.java)
    login.findViewById<EditText>(R.id.et_mobile).setText(mobile)
    login.findViewById<View>(R.id.btn_continue).performClick()
    settle { login.findViewById<View>(R.id.otp_input) != null }
    login.findViewById<OtpTextView>(R.id.otp_input).setOTP(backend.otps.getValue(mobile).first)
    login.findViewById<View>(R.id.verify_button).performClick()
    settle { LanguagePreferences(login).getLoginStatus() }
    return login
}

/** The access token the app stored when it logged its user in. */
fun appToken(): String = runBlocking { PreferencesDataStore(RuntimeEnvironment.getApplication()).getToken().first() }

/** A call to the stand-in over HTTP as another user's phone would make it; returns the parsed answer. */
fun api(method: String, path: String, token: String? = null, body: Any? = null): JsonObject {
    val payload = body?.let { backend.gson.toJson(it).toRequestBody("application/json".toMediaType()) }
    val request = Request.Builder().url(StandIn.backend.baseUrl + path)
        .method(method, payload ?: if (method == "GET" || method == "DELETE") null else "{}".toRequestBody("application/json".toMediaType()))
        .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
    OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
}

/** Logs [mobile] in over HTTP through the stand-in's own OTP log-in; returns the access token. */
fun loginOverHttp(mobile: String = StandIn.freshMobile()): String {
    api("POST", "auth/otp_generate", body = mapOf("mobile" to mobile))
    val (code, session) = StandIn.backend.otps.getValue(mobile)
    val answer = api("POST", "auth/otp_verify", body = mapOf("mobile" to mobile, "otp_input" to code, "session_id" to session))
    return answer.getAsJsonObject("data").get("accessToken").asString
}
