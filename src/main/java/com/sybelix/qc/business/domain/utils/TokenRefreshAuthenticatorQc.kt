/*
 * Handles OkHttp's call for new credentials after a request is rejected. It first reads the failed
 * response body for a server logout flag. If the flag is set, it clears the stored user data,
 * records the reason in shared preferences, opens the login screen and gives up. Otherwise it
 * builds a separate Retrofit client and sends the stored refresh token. It then saves the returned
 * tokens and retries the original request with the new bearer token.
 */
package com.sybelix.qc.business.domain.utils

import android.content.Context
import android.content.Intent
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.domain.utils.networkException.NetworkExceptionInterceptor
import com.sybelix.qc.datasource.network.models.refreshToken.RefreshTokenNetworkResponse
import com.sybelix.qc.datasource.network.models.refreshToken.RefreshTokenRequest
import com.sybelix.qc.datasource.network.retrofit.QcWebServices
import com.google.gson.Gson
import com.project.sybelix.ui.login.LoginActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * basePreferencesManager is cast to PreferencesDataStore wherever it is used, so passing any other
 * DataStoreTag implementation throws ClassCastException.
 */
class TokenRefreshAuthenticatorQc(
    private val context: Context?,
    private val basePreferencesManager: DataStoreTag,
    private val gson: Gson
) : Authenticator {
    /**
     * runBlocking lets the suspending data store and Retrofit calls run inside OkHttp's
     * synchronous callback, blocking the network thread until they finish; returning null tells
     * OkHttp not to retry and to hand the failed response to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {

        // Check for "logout: true" if present, clear data and start LoginActivity
        val responseBody = response.body
        if (responseBody != null) {
            try {
                // The body can be read only once. It is consumed here, so later code must not read it
                // again. A body that is not a JSON object is ignored, and the token refresh follows.
                val responseJson = JSONObject(responseBody.string())
                // The key must be present and true, so "logout": false falls through to the
                // refresh; a non-boolean value or a missing "message" throws JSONException, which
                // is caught below and also leads to the refresh.
                if (responseJson.has("logout") && responseJson.getBoolean("logout")) {
                    val logoutMessage = responseJson.getString("message")

                    (basePreferencesManager as PreferencesDataStore).clearUserData()
                    // The logout flag and reason are stored in the "language_preference" file, and
                    // apply() writes them asynchronously.
                    val sharedPreferences = context?.getSharedPreferences("language_preference", Context.MODE_PRIVATE)
                    val editor = sharedPreferences?.edit()
                    editor?.putBoolean("multiple_login", true)
                    editor?.putString("login_out_reason", logoutMessage)
                    editor?.apply()
                    val multipleLoginDetected =
                        sharedPreferences?.getBoolean("multiple_login", false)
                    delay(1000)
                    // Redirect to LoginActivity
                    val intent = Intent(context, LoginActivity::class.java).apply {
                        // NEW_TASK is needed because the context need not be an Activity, and
                        // CLEAR_TASK drops the existing back stack so the screens of the ended
                        // session are not left behind.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra("other_device", true)
                        putExtra("logout_message", logoutMessage)
                    }
                    context!!.startActivity(intent)
                    return@runBlocking null
                }
            } catch (e: JSONException) {
                // Not a JSON object; no logout flag can be read from it.
            }
        }

        // This client is built for each refresh and has no authenticator set, so a rejected
        // refresh call cannot re-enter this method.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(NetworkExceptionInterceptor(context!!, basePreferencesManager))
            // Adds the app version headers to every refresh request
            .addInterceptor(Interceptor { chain ->
                val request = chain.request().newBuilder()
                request.header(
                    "versionCode",
                    "1128"
                )
                request.header(
                    "versionName",
                    "1.1.28"
                )
                request.header("isFromMobile", "true")
                chain.proceed(request.build())
            })
            .build()

        // The system property, when set, overrides the built-in base URL.
        val retrofit = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(System.getProperty("sybelix.api") ?: "https://backend.example/api/v1/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        val webService = retrofit.create(QcWebServices::class.java)

        val sessionResponse = getUpdatedToken(webService)
        // A non-2xx refresh leaves the stored tokens untouched and ends the retry.
        if (!sessionResponse.isSuccessful) {
            return@runBlocking null
        }

        // A successful response is assumed to carry a body.
        val refreshSession = sessionResponse.body()!!.data
        // Save session
        (basePreferencesManager as PreferencesDataStore).saveAccessToken(refreshSession.accessToken)
        basePreferencesManager.saveRefreshToken(refreshSession.refreshToken)
        basePreferencesManager.saveRefreshTokenExpireTime(refreshSession.refreshTokenExpireTime)

        // return the request with the new access token
        return@runBlocking response.request.newBuilder()
            .header("Authorization", "Bearer ${refreshSession.accessToken}")
            .build()
    }

    /**
     * Reads only the first value the refresh token flow emits and returns the raw Retrofit
     * response, so the caller decides success through isSuccessful.
     */
    private suspend fun getUpdatedToken(webService: QcWebServices): retrofit2.Response<RefreshTokenNetworkResponse> {
        val refreshTokenRequest =
            RefreshTokenRequest(refreshToken = (basePreferencesManager as PreferencesDataStore).getRefreshToken().first())
        return webService.refreshToken(refreshTokenRequest)
    }
}
