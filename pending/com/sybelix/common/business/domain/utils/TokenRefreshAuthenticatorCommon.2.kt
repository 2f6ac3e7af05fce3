package com.sybelix.common.business.domain.utils

import android.content.Context
import auth.RefreshTokenRequest2
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.datasource.network.retrofit.CommonWebServices
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenRefreshAuthenticatorCommon(
    val context: Context?,
    val basePreferencesManager: DataStoreTag,
    val gson: Gson
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // OkHttp calls authenticate on a background thread and expects a synchronous result, so
        // the suspend work is blocked on here; returning null gives up on the retry.
        return runBlocking {
            AuthenticateCoroutine(response, this@TokenRefreshAuthenticatorCommon).invoke() as Request?
        }
    }

    suspend fun getUpdatedToken(apiService: CommonWebServices): retrofit2.Response<RefreshTokenResponse2> {
        // The cast throws ClassCastException if basePreferencesManager is any other DataStoreTag;
        // first() waits for the first value emitted by getToken().
        val refreshToken = (basePreferencesManager as PreferencesDataStore).getToken().first()
        val refreshTokenRequest = RefreshTokenRequest2(refreshToken)
        // Returns the raw Retrofit response, so the caller must check the success flag and body
        // before using the new token.
        return apiService.refreshToken(refreshTokenRequest)
    }
}
