/*
 * OkHttp authenticator that runs when a response comes back unauthorized. It first reads the
 * failed response body for a JSON logout flag. If that flag is true, it clears the session,
 * records the reason in shared preferences, opens the login screen and gives up without retrying.
 * Otherwise it builds a separate Retrofit client, sends the stored access token to the refresh
 * endpoint, saves the new access token, refresh token and expiry, and retries the original request
 * with a Bearer header. Returning null from authenticate tells OkHttp to stop and hand back the
 * failed response.
 */
package com.sybelix.doctor.business.domain.utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.domain.utils.networkException.NetworkExceptionInterceptor
import com.sybelix.doctor.datasource.network.models.refreshToken.RefreshTokenNetworkResponse
import com.sybelix.doctor.datasource.network.models.refreshToken.RefreshTokenRequest
import com.sybelix.doctor.datasource.network.retrofit.DoctorWebServices
import com.google.gson.Gson
import com.project.sybelix.ui.login.LoginActivity
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Route
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit

class TokenRefreshAuthenticatorDoctor (private val context: Context, private val dataStore: DataStoreTag, private val gson: Gson) : Authenticator {

    private suspend fun getUpdatedToken(service: DoctorWebServices): Response<RefreshTokenNetworkResponse> {
        // The cast requires the injected DataStoreTag to be a PreferencesDataStore, and first()
        // suspends until the access-token flow emits once.
        val authToken = (this.dataStore as PreferencesDataStore).getAccessTokenFlow().first()
        val refreshTokenRequest = RefreshTokenRequest(authToken)
        return service.refreshToken(refreshTokenRequest)
    }

    override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
        // runBlocking bridges OkHttp's synchronous callback to the suspending data store and
        // Retrofit calls, blocking the OkHttp thread until they finish.
        return runBlocking(EmptyCoroutineContext) {
            var otherDevice : String? = null
            response.body?.let {
                // Reading the body consumes it, and non-JSON text is treated as carrying no
                // logout flag.
                val jsonObject = try { JSONObject(it.string()) } catch (e: JSONException) { null }
                // Only an explicit true under "logout" triggers the forced logout; the "message"
                // text then becomes the reason shown at login.
                if (jsonObject != null && jsonObject.has("logout") && jsonObject.getBoolean("logout")) {
                    val message = jsonObject.getString("message")
                    otherDevice = message
                    dataStore.clearSession()
                }
            }
            if(otherDevice!=null) {
                val sharedPref = context.getSharedPreferences ("language_preference",
                    Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sharedPref.edit();
                editor.putBoolean("multiple_login", true)
                editor.putString("login_out_reason", otherDevice)
                editor.apply()
                // The delay runs inside runBlocking, so it holds the OkHttp thread for one second
                // before the login screen is started.
                delay(1000)
                val playIntent = Intent(context, LoginActivity::class.java)
                // The activity is started from the given Context, which need not be an activity,
                // so NEW_TASK goes with CLEAR_TASK.
                playIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                playIntent.putExtra("other_device", true)
                playIntent.putExtra("logout_message", otherDevice)
                context.startActivity(playIntent)
                // Returning null stops OkHttp from retrying, so the caller receives the original
                // unauthorized response.
                return@runBlocking null
            }
            // The new client has no authenticator set, so a 401 from the refresh call is returned
            // as is instead of re-entering authenticate.
            val client = OkHttpClient.Builder()
                .addInterceptor(NetworkExceptionInterceptor(context, dataStore))
                // Tags the refresh call with the app build and platform
                .addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                        .header("versionCode", "1128")
                        .header("versionName", "1.1.28")
                        .header("isFromMobile", "true")
                        .build()
                    chain.proceed(request)
                }
                .build()

            val retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("sybelix.api") ?: "https://service.example/api/v1/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
            val service = retrofit.create(DoctorWebServices::class.java)
            val authResponse = getUpdatedToken(service)
            // Any non-2xx refresh reply gives up by returning null and leaves the stored tokens
            // unchanged.
            if(!authResponse.raw().isSuccessful) {
                return@runBlocking null
            }

            (dataStore as PreferencesDataStore)
                .saveAccessToken(authResponse.body()!!.data.accessToken)
            dataStore
                .saveRefreshToken(authResponse.body()!!.data.refreshToken)
            dataStore
                .saveRefreshTokenExpireTime(authResponse.body()!!.data.refreshTokenExpireTime)

            // The retry copies the original request and replaces its Authorization header with the
            // new access token; OkHttp then resends it.
            return@runBlocking response.request.newBuilder()
                .header("Authorization", "Bearer ${authResponse.body()!!.data.accessToken}")
                .build()
        }
    }
}
