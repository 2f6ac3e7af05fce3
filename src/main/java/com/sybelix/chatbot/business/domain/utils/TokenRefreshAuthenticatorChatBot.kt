/*
 * Handles OkHttp authentication challenges by refreshing the session, or by ending it when the
 * server says so. The failed response body is read first: if it carries a true "logout" flag, the
 * stored session is cleared, the server's message is saved to shared preferences, LoginActivity is
 * opened, and null is returned so OkHttp gives up. Otherwise a separate Retrofit client sends the
 * stored refresh token, the returned tokens are saved, and the original request is rebuilt with
 * the new bearer token. runBlocking makes this suspend work block the OkHttp thread that calls
 * authenticate.
 */
package com.sybelix.chatbot.business.domain.utils

import android.content.Context
import android.content.Intent
import com.sybelix.chatbot.datasource.network.models.refreshToken.RefreshTokenNetworkResponse
import com.sybelix.chatbot.datasource.network.models.refreshToken.RefreshTokenRequest
import com.sybelix.chatbot.datasource.network.retrofit.ChatBotWebServices
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.domain.utils.networkException.NetworkExceptionInterceptor
import com.google.gson.Gson
import com.project.sybelix.ui.login.LoginActivity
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
import retrofit2.converter.gson.GsonConverterFactory

class TokenRefreshAuthenticatorChatBot(val context : Context, private val tokenStore : DataStoreTag, private val gson: Gson) : Authenticator {

    /**
     * Reads only the first value the refresh-token flow emits and posts it; tokenStore must be a
     * PreferencesDataStore or the cast throws.
     */
    suspend fun getUpdatedToken(chatBotWebServices : ChatBotWebServices): Response<RefreshTokenNetworkResponse> {
        val refreshToken = (tokenStore as PreferencesDataStore).refreshTokenFlow().first()
        return chatBotWebServices.refreshToken(RefreshTokenRequest(refreshToken))
    }

    override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
        return runBlocking {
            if (response.body != null) {
                // A response body can only be read once, so this consumes it; text that isn't JSON
                // is treated as an empty object.
                val body = response.body!!.string()
                val jsonObject = try { JSONObject(body) } catch (e: JSONException) { JSONObject() }
                // Handle logout by checking the flag
                if (jsonObject.has("logout") && jsonObject.getBoolean("logout")) {
                    // getString throws JSONException if the logout response has no "message" key.
                    val parsedMessage = jsonObject.getString("message")
                    (tokenStore as PreferencesDataStore).clearUserSession()
                    val sharedPref = (context)?.getSharedPreferences("language_preference", Context.MODE_PRIVATE)
                    val editor = sharedPref?.edit()
                    editor?.putBoolean("multiple_login", true)
                    editor?.putString("login_out_reason", parsedMessage)
                    editor?.apply()

                    delay(1000)
                    val intent = Intent(context, LoginActivity::class.java).apply {
                        // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK
                        // removes the existing back stack so login becomes the only screen.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra("other_device", true)
                        putExtra("logout_message", parsedMessage)

                    }
                    context.startActivity(intent)


                    // Returning null makes OkHttp stop retrying and hand the unauthorized response
                    // back to the caller.
                    return@runBlocking null
                }
            }

            // Proceed with token refresh-----------------------

            val okhttpClient = OkHttpClient.Builder()
                .addInterceptor(NetworkExceptionInterceptor(context,tokenStore))
                .addInterceptor { chain ->
                    val request = chain.request()
                        .newBuilder()
                        .header("versionCode", "1128")
                        .header("versionName", "1.1.28")
                        .header("isFromMobile", "true")
                        .build()
                    chain.proceed(request)
                }
                .build()

            // This client has no Authenticator, so a 401 on the refresh call itself cannot
            // re-enter authenticate and loop.
            val secondRetrofit = Retrofit.Builder()
                .client(okhttpClient)
                .baseUrl(System.getProperty("sybelix.api") ?: "https://chatbot-api.example/api/v1/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            val chatBotServices = secondRetrofit.create(ChatBotWebServices::class.java)

            val updatedTokenResponse = getUpdatedToken(chatBotServices)
            // Any non-2xx refresh result, such as an expired refresh token, ends the retry with
            // null.
            if (!updatedTokenResponse.raw().isSuccessful){
                return@runBlocking null
            }

            // Store the new tokens and retry the request with the new access token
            updatedTokenResponse.body()!!.let {
                // All three values are saved before the retry is built, so later requests that
                // read the store use the new tokens.
                tokenStore.saveAccessToken(it.data.accessToken)
                tokenStore.saveRefreshToken(it.data.refreshToken)
                tokenStore.saveRefreshTokenExpireTime(it.data.refreshTokenExpireTime)

                // header() replaces any existing Authorization value rather than adding a second
                // one.
                response.request.newBuilder()
                    .header("Authorization", "Bearer ${it.data.accessToken}")
                    .build()
            }
        }
    }
}
