/*
 * Lets OkHttp retry requests refused for authentication: authenticate blocks on a coroutine that
 * passes the failing response and this instance to TokenRefreshAuthenticatorListingAuthenticate,
 * while getUpdatedToken requests a new token using the stored refresh token.
 */
package com.sybelix.listing.business.domain.utils

import android.content.Context
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.referandreward.datasource.network.models.refreshToken.RefreshTokenNetworkResponse
import com.sybelix.referandreward.datasource.network.models.refreshToken.RefreshTokenRequest
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import kotlin.coroutines.EmptyCoroutineContext

/**
 * basePreferencesManager must be a PreferencesDataStore at runtime, or the cast in getUpdatedToken
 * throws ClassCastException.
 */
class ListingTokenAuthenticator(
    @ApplicationContext val context: Context,
    internal val basePreferencesManager: DataStoreTag,
    internal val gson: Gson
) :
    Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // runBlocking is needed because authenticate must return synchronously on OkHttp's thread;
        // a null result means the response is not retried.
        return runBlocking(EmptyCoroutineContext) {
            TokenRefreshAuthenticatorListingAuthenticate(response, this@ListingTokenAuthenticator)()
        }
    }

    // Requests a new token using the refresh token kept in local storage.
    internal suspend fun getUpdatedToken(authService: ListingWebServices): retrofit2.Response<RefreshTokenNetworkResponse> {
        // first() reads the current refresh token and stops collecting; the Response is returned
        // unchecked, so callers must test isSuccessful.
        return authService.refreshToken(
            RefreshTokenRequest(
                (basePreferencesManager as PreferencesDataStore).getRefreshToken().first()
            )
        )
    }
}
