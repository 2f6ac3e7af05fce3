/*
 * Given a failed response, first looks in its body for a logout flag. If the flag is set, it
 * clears the session, stores the reason in shared preferences and starts LoginActivity in a fresh
 * task, then returns null. Otherwise it builds a separate Retrofit client, asks the authenticator
 * for new tokens, saves them and returns the original request rebuilt with the new bearer token. A
 * null result means the request gets no retry.
 */
package com.sybelix.listing.business.domain.utils

import android.content.Context
import android.content.Intent
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.domain.utils.networkException.NetworkExceptionInterceptor
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import com.project.sybelix.ui.login.LoginActivity
import retrofit2.converter.gson.GsonConverterFactory
import kotlinx.coroutines.delay
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit

internal class TokenRefreshAuthenticatorListingAuthenticate(
    private val response: Response,
    private val authenticator: ListingTokenAuthenticator,
) {
    
    suspend operator fun invoke(): Request? {
        // Check for multiple login in the response body
        var logoutMessage: String? = null
        // body.string() consumes the body, so it can be read only once. An empty or non-JSON body
        // is skipped.
        response.body?.let { body ->
            val json = try { JSONObject(body.string()) } catch (e: JSONException) { null } ?: return@let
            // The flag must be present and true; getString throws JSONException if "message" is
            // missing, and that exception is not caught here.
            if (json.has("logout") && json.getBoolean("logout")) {
                logoutMessage = json.getString("message")
                // Clear user data
                (authenticator.basePreferencesManager as PreferencesDataStore).clearSession()
            }
        }
        
        // If multiple login detected, redirect to login screen
        if (logoutMessage != null) {
            // Save flag to SharedPreferences
            val editor = authenticator.context?.getSharedPreferences("language_preference", Context.MODE_PRIVATE)?.edit()
            // A null context leaves the editor null, so these writes are skipped.
            editor?.putBoolean("multiple_login", true)
            editor?.putString("login_out_reason", logoutMessage)
            editor?.apply()
            
            // The one-second delay suspends this coroutine, not a thread, before the login screen
            // starts.
            delay(1000L)
            
            val intent =
                Intent(authenticator.context, LoginActivity::class.java).apply {
                    // NEW_TASK lets an activity start from a non-Activity context, and CLEAR_TASK
                    // removes the existing task, so back navigation does not return to the old
                    // screens.
                    this.flags =   Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("other_device", true)
                    putExtra("logout_message", logoutMessage)
                }
            authenticator.context.startActivity( intent)
            return null
        }
        
        // The refresh client has only these two interceptors and no authenticator, so a failed
        // refresh call is not routed back into this class.
        val NetworkClient: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(NetworkExceptionInterceptor(authenticator.context,authenticator.basePreferencesManager))
            .addInterceptor { chain -> addAppVersionHeaders(chain) }.build()
        
        // The base URL comes from the sybelix.api system property when it is set.
        val refreshApiService = Retrofit.Builder().client(NetworkClient)
            .baseUrl(System.getProperty("sybelix.api") ?: "https://service.example/api/v1/")
            .addConverterFactory(GsonConverterFactory.create(authenticator.gson))
            .build().create(ListingWebServices::class.java)
        
        val updatedTokenRes = authenticator.getUpdatedToken(refreshApiService)
        
        // A failed refresh returns null and leaves the stored tokens unchanged.
        if (!updatedTokenRes.isSuccessful) return null
        
        val basePreferencesManager=authenticator.basePreferencesManager as PreferencesDataStore
        updatedTokenRes.body()!!.let {
            // All three values are saved before the retry request is built, so later calls read
            // the new tokens.
            basePreferencesManager.saveAccessToken(it.data.accessToken)
            basePreferencesManager.saveRefreshToken(it.data.refreshToken)
            basePreferencesManager.saveRefreshTokenExpireTime(it.data.refreshTokenExpireTime)
            
            // header() replaces any existing Authorization value instead of adding a second one,
            // and the rest of the original request is copied unchanged.
            return response.request.newBuilder()
                .header("Authorization", "Bearer ${it.data.accessToken}")
                .build()
        }
    }
    
    /**
     * Adds fixed version headers and an isFromMobile flag to each refresh call; header()
     * overwrites headers of the same name that are already set.
     */
    private fun addAppVersionHeaders(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        requestBuilder.header("versionCode", "1128")
        requestBuilder.header("versionName", "1.1.28")
        requestBuilder.header("isFromMobile", true.toString())
        return chain.proceed(requestBuilder.build())
    }
}
