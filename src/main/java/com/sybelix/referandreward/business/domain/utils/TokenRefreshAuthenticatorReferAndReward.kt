/*
 * Handles OkHttp authentication challenges for the refer-and-reward API by either forcing a logout
 * or refreshing the access token. authenticate first reads the failing response body. If that body
 * carries a true "logout" flag, it clears the session, saves the reason to shared preferences,
 * starts the login screen and returns null so OkHttp gives up. Otherwise it builds a separate
 * Retrofit client and sends the stored refresh token through getUpdatedToken. It then saves the
 * returned tokens and returns the original request with the new bearer token for OkHttp to retry.
 */
package com.sybelix.referandreward.business.domain.utils

import android.content.Context
import android.content.Intent
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.domain.utils.networkException.NetworkExceptionInterceptor
import com.sybelix.referandreward.datasource.network.models.refreshToken.RefreshTokenNetworkResponse
import com.sybelix.referandreward.datasource.network.models.refreshToken.RefreshTokenRequest
import com.sybelix.referandreward.datasource.retrofit.ReferAndRewardWebServices
import com.google.gson.Gson
import com.project.sybelix.ui.login.LoginActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Context is nullable, but both the logout branch and the refresh client dereference it, so
 * callers are expected to pass one.
 */
class TokenRefreshAuthenticatorReferAndReward(
    private val context: Context?,
    private val dataStore: DataStoreTag,
    private val gson: Gson,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {

        // OkHttp calls authenticate synchronously on its own thread, so runBlocking bridges to the
        // suspending data store reads and the delay, and that thread stays blocked until a request
        // or null is produced.
        return runBlocking {

            response.body?.let { responseBody ->
                try {
                    // string() reads the body and closes it, so the body can only be consumed once
                    // here; the retry later is built from response.request, not from this body.
                    val jsonObject = JSONObject(responseBody.string())
                    if (jsonObject.has("logout") && jsonObject.getBoolean("logout")) {
                        val logoutMessage = jsonObject.getString("message")
                        (dataStore as PreferencesDataStore).clearSession()
                        context?.getSharedPreferences("language_preference", Context.MODE_PRIVATE)?.edit()?.apply{
                            putBoolean("multiple_login", true)
                            putString("login_out_reason", logoutMessage)
                            apply()
                        }
                        kotlinx.coroutines.delay(1000)
                        val loginIntent = Intent(context, LoginActivity::class.java)
                        // NEW_TASK is required to start an activity from a non-activity Context,
                        // and CLEAR_TASK drops the existing back stack so the user cannot navigate
                        // back into the logged-out screens.
                        loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        loginIntent.putExtra("other_device", true)
                        loginIntent.putExtra("logout_message", logoutMessage)
                        context!!.startActivity(loginIntent)
                        return@runBlocking null
                    }
                } catch (e: JSONException) {
                    // Not a JSON object; no logout flag can be read from it.
                }
            }

            // The refresh call uses a fresh client with only these two interceptors and no
            // authenticator, so a failing refresh comes back as an unsuccessful response instead
            // of re-entering this method.
            val clientBuilder = OkHttpClient.Builder().apply {
                addInterceptor(NetworkExceptionInterceptor(context!!, dataStore))  // add interceptor for application

                // Every refresh request passes through here and gets the three fixed headers
                // before it is sent.
                addInterceptor { chain ->
                    val originalRequest = chain.request()
                    val builder = originalRequest.newBuilder()
                    builder.addHeader("versionCode", "1128")
                    builder.addHeader("versionName", "1.1.28")
                    builder.addHeader("isFromMobile", "true")
                    chain.proceed(builder.build())
                }
            }

            val retrofit = Retrofit.Builder()
                .client(clientBuilder.build())
                .baseUrl(System.getProperty("sybelix.api") ?: "https://api.example/api/v1/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
            
            val token = retrofit.create(ReferAndRewardWebServices::class.java)

            val updatedToken = getUpdatedToken(token)

            // Any non-2xx refresh result returns null, so OkHttp hands the original failing
            // response back to the caller.
            return@runBlocking if (updatedToken.isSuccessful) {
                val refreshTokenModelObject = updatedToken.body()
                val data = refreshTokenModelObject!!.data

                (dataStore as PreferencesDataStore).saveAccessToken(data.accessToken)
                dataStore.saveRefreshToken(data.refreshToken)
                dataStore.saveRefreshTokenExpireTime(data.refreshTokenExpireTime)

                // The retry is built from the request that failed, with its Authorization header
                // replaced by the new access token.
                val requestBuilder = response.request.newBuilder()
                // header() replaces any existing value rather than appending, so the retry carries
                // exactly one Authorization header.
                requestBuilder.header("Authorization", "Bearer ${data.accessToken}")
                requestBuilder.build()
            } else null  // null means we give error back

        }

    }


    private suspend fun getUpdatedToken(
        token: ReferAndRewardWebServices,
    ): retrofit2.Response<RefreshTokenNetworkResponse> {
        // first() takes only the currently stored value from the flow and stops collecting, so the
        // call does not wait for later updates.
        val currentRefreshToken = (dataStore as PreferencesDataStore).getRefreshToken().first()
        return token.refreshToken(RefreshTokenRequest(refreshToken = currentRefreshToken))
    }
}
