/*
 * An OkHttp Authenticator that OkHttp calls after an authentication challenge and that decides
 * whether to retry the request. A body flagged with logout clears the session, sends the user to
 * LoginActivity and stops retries. Otherwise the shared mutex ensures only one refresh runs at a
 * time. A caller that finds a newer token already stored retries with it. Otherwise the refresh
 * endpoint is called through a separate client, and the new tokens are saved before the request is
 * rebuilt.
 */
package com.sybelix.common.business.domain.utils

import android.content.Context
import android.content.Intent
import auth.RefreshTokenRequest2
import com.sybelix.common.datasource.network.retrofit.CommonWebServices
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.networkException.NetworkExceptionInterceptor
import com.google.gson.Gson
import com.project.sybelix.ui.login.LoginActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TokenRefreshAuthenticatorCommon @Inject constructor(
	@ApplicationContext private val context: Context,
	private val basePreferencesManager: DataStoreTag,
	private val gson: Gson,
) : Authenticator {
	
	/**
	 * runBlocking bridges the suspend DataStore calls into OkHttp's synchronous callback and
	 * blocks the calling network thread until it finishes.
	 */
	override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
		// Check if the response contains logout information
		if (response.body != null) {
			// string() reads the body and closes it, so it can be read only once here; a body that
			// is not a JSON object is skipped.
			val obj = runCatching { JSONObject(response.body!!.string()) }.getOrNull()
			if (obj != null && obj.has("logout") && obj.getBoolean("logout")) {
				val logoutMessage = obj.getString("message")
				basePreferencesManager.clearSession()
				return@runBlocking finishLogout(logoutMessage)
			}
		}
		
		// Request a refreshed token with its own client
		val okHttpClient = OkHttpClient.Builder()
			.addInterceptor(NetworkExceptionInterceptor(context, basePreferencesManager))
			.addInterceptor { chain ->
				val newRequest = chain.request().newBuilder()
					.addHeader("versionCode", "1128")
					.addHeader("versionName", "1.1.28")
					.addHeader("isFromMobile", "true")
					.build()
				// This client has no authenticator of its own, so a rejected refresh call does not
				// re-enter authenticate.
				chain.proceed(newRequest)
			}
			.build()
		
		val retrofit = Retrofit.Builder()
			.client(okHttpClient)
			.baseUrl(System.getProperty("sybelix.api") ?: "https://service.example/api/v1/")
			.addConverterFactory(GsonConverterFactory.create(gson))
			.build()
		
		val apiService = retrofit.create(CommonWebServices::class.java)
		
		// The mutex lives in the companion, so refreshes are serialized across all instances.
		refreshMutex.withLock {
		lastAccessToken?.let { latest ->
			if (response.request.header("Authorization") != "Bearer $latest") {
				return@withLock response.request.newBuilder()
					.header("Authorization", "Bearer $latest")
					.build()
			}
		}
		// Reads the current refresh token from the first value of DataStoreTag's flow.
		val retrofitResponse = getUpdatedToken(apiService)
		
		// Returning null makes OkHttp give up and deliver the original response to the caller.
		if (!retrofitResponse.raw().isSuccessful) null else {
			// Store the new tokens, then retry the failed request with them
			basePreferencesManager.saveAccessToken(retrofitResponse.body()!!.accessToken)
			basePreferencesManager.saveRefreshToken(retrofitResponse.body()!!.refreshToken)
			basePreferencesManager.saveUserId(retrofitResponse.body()!!.userId)
			// Updated after the store writes, so the next caller inside the lock sees the token
			// that was just saved.
			lastAccessToken = retrofitResponse.body()!!.accessToken
			response.request.newBuilder()
				.header("Authorization", "Bearer ${retrofitResponse.body()!!.accessToken}")
				.build()
		}
		}
	}
	
	private suspend fun getUpdatedToken(apiService: CommonWebServices) =
		apiService.refreshToken(RefreshTokenRequest2(basePreferencesManager.getRefreshToken().first()))
	
	/**
	 * Marks the forced logout in the file LanguagePreferences reads, then waits one second before
	 * opening the login screen. NEW_TASK is required because an application context starts the
	 * activity, and CLEAR_TASK drops the existing back stack.
	 */
	private suspend fun finishLogout(logoutMessage: String): Request? {
		val preferences =
			context.getSharedPreferences("language_preference", Context.MODE_PRIVATE)
		val editor = preferences?.edit()
		editor?.putBoolean("multiple_login", true)
		editor?.putString("login_out_reason", logoutMessage)
		editor?.apply()
		delay(1000)
		val intent = Intent(context, LoginActivity::class.java).apply {
			flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			putExtra("other_device", true)
			putExtra("logout_message", logoutMessage)
		}
		context.startActivity(intent)
		return null // Return null to indicate that authentication should not be retried
	}
	
	/**
	 * Shared by every instance. lastAccessToken is kept only in memory and starts as null, so the
	 * first challenge in a process always calls the refresh endpoint.
	 */
	private companion object {
		val refreshMutex = Mutex()
		
		@Volatile
		var lastAccessToken: String? = null
	}
}
