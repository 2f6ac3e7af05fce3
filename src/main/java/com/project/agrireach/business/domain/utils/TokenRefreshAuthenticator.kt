/*
 * OkHttp calls authenticate when a response carries an authentication challenge such as 401. The
 * method first reads the failed body. If the body has a true "logout" flag, it calls
 * clearUserData, stores the message and restarts at LoginActivity, then returns null so the
 * request is not retried. Otherwise it sends the stored access token through resetToken on a
 * separate Retrofit client. It then saves the returned tokens and rebuilds the original request
 * with the new bearer token. runBlocking makes the suspending DataStore and Retrofit calls block
 * OkHttp's thread.
 */
package com.project.agrireach.business.domain.utils

import android.content.Context
import android.content.Intent
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.networkException.NetworkExceptionInterceptor
import com.google.gson.Gson
import com.sybelix.doctor.datasource.network.models.refreshToken.RefreshTokenNetworkResponse
import com.sybelix.doctor.datasource.network.models.refreshToken.RefreshTokenRequest
import com.project.agrireach.datasource.network.retrofit.AgriWebServices
import com.project.sybelix.ui.login.LoginActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TokenRefreshAuthenticator(
    val context: Context,
    val basePreferencesManager: DataStoreTag,
    val gson: Gson
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
        // Get the response body string for checking logout flag
        val bodyStr = response.body?.string()

        // First, check for a logout flag in the response body
        var logoutMessage: String? = null
        bodyStr?.let {
            try {
                // A body that is not a JSON object is ignored, and the token refresh follows.
                val jsonObject = JSONObject(it)
                if (jsonObject.has("logout")) {
                    val logoutFlag = jsonObject.getBoolean("logout")
                    if (logoutFlag == true) {
                        // If "message" is missing, getString throws before clearUserData runs. The
                        // catch swallows the exception, logoutMessage stays null, and the token
                        // refresh runs instead.
                        logoutMessage = jsonObject.getString("message")
                        basePreferencesManager.clearUserData()
                    }
                }
            } catch (e: JSONException) {
                // Not a JSON object; no logout flag can be read from it.
            }
        }

        // If a logout flag was found, redirect to LoginActivity with proper message and return null so no further retry is made
        logoutMessage?.let {
            // These flags tell the login screen that the user was signed out elsewhere and why.
            val prefs = context?.getSharedPreferences("language_preference", Context.MODE_PRIVATE)
            val editor = prefs?.edit()
            editor?.putBoolean("multiple_login", true)
            editor?.putString("login_out_reason", it)
            editor?.apply()
            delay(1000)
            val intent = Intent(context, LoginActivity::class.java).apply {
                // NEW_TASK is required to start an activity from a non-Activity context.
                // CLEAR_TASK removes the old screens so back cannot return to them.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("other_device", true)
                putExtra("logout_message", it)
            }
            context.startActivity(intent)
            return@runBlocking null
        }

        // Otherwise, proceed with token refresh flow
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(NetworkExceptionInterceptor(context = context, basePreferencesManager))
            .addInterceptor { chain ->
                // Tag the refresh call with the app version
                val request = chain.request().newBuilder()
                    .header("versionCode", "1128")
                    .header("versionName", "1.1.28")
                    .header("isFromMobile", "true")
                    .build()
                chain.proceed(request)
            }
            .build()

        // A JVM system property, when set, overrides the default base URL.
        val baseUrl: String = System.getProperty("sybelix.api") ?: "https://farmapi.example/api/v1/"
        // This client has no authenticator set, so a 401 from the refresh call is returned as is
        // and does not loop back into authenticate.
        val service: AgriWebServices = Retrofit
            .Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AgriWebServices::class.java)

        val responseToken = getUpdatedToken(service)

        if (responseToken.isSuccessful) {
            // A successful response with an empty body makes !! throw here.
            responseToken.body()!!.let { tokenResponse ->
                basePreferencesManager.saveAccessToken(tokenResponse.data.accessToken)
                basePreferencesManager.saveRefreshToken(tokenResponse.data.refreshToken)
                basePreferencesManager.saveRefreshTokenExpireTime(tokenResponse.data.refreshTokenExpireTime)

                // Returning a request makes OkHttp retry with it. header() replaces any previous
                // Authorization value.
                response.request.newBuilder().header(
                    "Authorization",
                    "Bearer ${tokenResponse.data.accessToken}"
                ).build()
            }
        } else {
            // A null return makes OkHttp stop retrying and hand the failed response to the caller.
            null
        }
    }

    private suspend fun getUpdatedToken(service: AgriWebServices): retrofit2.Response<RefreshTokenNetworkResponse> {
        // first() takes the token currently stored, which is the one that was rejected, and then
        // stops collecting.
        val accessToken = basePreferencesManager.accessTokenFlow().first()
        val request = RefreshTokenRequest(accessToken)
        return service.resetToken(request)
    }
}
