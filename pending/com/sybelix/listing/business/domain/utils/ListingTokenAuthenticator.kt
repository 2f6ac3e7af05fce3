package com.sybelix.listing.business.domain.utils

import android.content.Context
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.referandreward.datasource.network.models.refreshToken.RefreshTokenRequest
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import kotlin.coroutines.EmptyCoroutineContext

class ListingTokenAuthenticator(
    @ApplicationContext val context: Context,
    private val basePreferencesManager: DataStoreTag,
    private val gson: Gson
) :
    Authenticator {

    /**
     * OkHttp calls this on its own thread after a 401, so the suspend refresh is bridged with
     * runBlocking; the returned request is retried, null gives up.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return runBlocking(EmptyCoroutineContext) {
            val getUpdatedTokenFun = suspend {
                runBlocking {
                    getUpdatedToken(
                        ListingWebServicesBuilder.builLatingLoginLogoutToken(gson, context)
                    )
                }
            }

            // onFail returns the suspend lambda itself rather than invoking it; the trailing block
            // receives the refreshed token.
            return@runBlocking TokenRefreshAuthenticator(response, onFail = { getUpdatedTokenFun }) {
                // The new access token is written asynchronously on Main, so the retried request
                // may be built before storage is updated.
                CoroutineScope(
                    Dispatchers.Main
                ).launch {
                    (basePreferencesManager as PreferencesDataStore).updateAccessToken(it.accessToken)
                }
            }
        }
    }

    // Requests a new token using the refresh token kept in local storage.
    private suspend fun getUpdatedToken(authService: ListingWebServices): TokenResponse {
        // Reads only the first emitted refresh token from storage, then stops collecting.
        return authService.refreshToken(
            RefreshTokenRequest(
                (basePreferencesManager as PreferencesDataStore).getRefreshToken().first()
            )
        )
    }
}
