/*
 * Refreshes access tokens for OkHttp when a request fails its auth challenge, or logs the user out
 * when the server says so. authenticate reads the failed response body. A true "logout" flag
 * clears the session, stores the reason, and opens LoginActivity. Otherwise it builds a separate
 * Retrofit client, and getUpdatedToken sends the stored refresh token. On success the new tokens
 * are saved and the original request is retried. runBlocking lets the suspend data-store and
 * network calls run inside OkHttp's synchronous callback.
 */
package com.sybelix.trading.business.domain.utils

import android.content.Context
import android.content.Intent
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.domain.utils.networkException.NetworkExceptionInterceptor
import com.sybelix.trading.datasource.network.models.refreshToken.RefreshTokenNetworkResponse
import com.sybelix.trading.datasource.network.models.refreshToken.RefreshTokenRequest
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import com.google.gson.Gson
import com.project.sybelix.ui.login.LoginActivity
import javax.inject.Inject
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

/**
 * Both paths cast basePreferencesManager to PreferencesDataStore, so the injected instance must be
 * that type at runtime or the cast throws ClassCastException.
 */
class TokenRefreshAuthenticatorTrading @Inject constructor(
    private val context: Context?,
    private val basePreferencesManager: DataStoreTag,
    private val gson: Gson
) : Authenticator {

    /**
     * A null return makes OkHttp stop and deliver the failed response; a returned Request is sent
     * as a retry.
     */
    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
        val responseMsg = response.body?.string()
        var loginOutReason: String? = null
        if (responseMsg != null) {
            try {
                // A body that is not a JSON object is ignored, and the token refresh follows.
                val jObjError = JSONObject(responseMsg)
                // If "logout" is true but "message" is missing, getString throws JSONException
                // before clearSession runs, so the session is kept and the refresh path is taken.
                if (jObjError.has("logout") && jObjError.getBoolean("logout")) {
                    loginOutReason = jObjError.getString("message")
                    (basePreferencesManager as PreferencesDataStore).clearSession()
                }
            } catch (e: JSONException) {
                // Not a JSON object; no logout flag can be read from it.
            }
        }

        // A non-null reason exists only when the server flagged logout and supplied a message.
        if (loginOutReason != null) {
            context?.getSharedPreferences("language_preference", Context.MODE_PRIVATE)?.edit()?.run {
                putBoolean("multiple_login", true)
                putString("login_out_reason", loginOutReason)
                apply()
            }

            // This suspends the OkHttp calling thread for one second before the login screen is
            // started.
            delay(1000);
            val intent = Intent(context, LoginActivity::class.java)
            // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK drops the
            // existing back stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("other_device", true)
            intent.putExtra("logout_message", loginOutReason)
            context!!.startActivity(intent)

            return@runBlocking null

        } else {

            // The refresh client has no authenticator, so a 401 on the refresh call itself comes
            // back as an unsuccessful response and leads to a null return instead of recursion.
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(NetworkExceptionInterceptor(context!!, basePreferencesManager)).addInterceptor { chain ->
                    // Adds the app version headers to every refresh call
                    val request = chain.request().newBuilder()
                        .addHeader("versionCode", "1128")
                        .addHeader("versionName", "1.1.28")
                        .addHeader("isFromMobile", "true")
                        .build()
                    chain.proceed(request)
                }.build()

            val api = Retrofit.Builder()
                .baseUrl(System.getProperty("sybelix.api") ?: "https://service.example/api/v1/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(TradingWebServices::class.java)

            val updateResponse = getUpdatedToken(api)

            // On success the body is assumed non-null; all three token fields come from the same
            // response.
            if (updateResponse.isSuccessful) {
                (basePreferencesManager as PreferencesDataStore).run {
                    saveAccessToken(updateResponse.body()!!.data.accessToken)
                    saveRefreshToken(updateResponse.body()!!.data.refreshToken)
                    saveRefreshTokenExpireTime(updateResponse.body()!!.data.refreshTokenExpireTime)
                }
                // The failed request's Authorization header is replaced, so only the new token
                // is sent.
                response.request.newBuilder()
                    .header("Authorization", "Bearer ${updateResponse.body()!!.data.accessToken}")
                    .build()
            } else return@runBlocking null
        }
    }

    private suspend fun getUpdatedToken(service: TradingWebServices): retrofit2.Response<RefreshTokenNetworkResponse> {
        // first() takes the refresh token currently stored and stops collecting, so the request
        // uses one snapshot.
        val refreshToken = (basePreferencesManager as PreferencesDataStore).getRefreshToken().first()
        return service.refreshToken(
            RefreshTokenRequest(
                refreshToken
            )
        )
    }
}
