/*
 * Forwards the splash text lookup and the token reset to one splash data source, re-emitting the
 * source's values unchanged when the returned flow is collected.
 */
package com.project.sybelix.business.repository

import com.project.sybelix.business.data.network.splash.SplashNetworkDataSource
import kotlinx.coroutines.flow.flow

class SplashRepository
constructor(private val splashNetworkDataSource: SplashNetworkDataSource) {

    suspend fun getSplashScreenText(
        token: String,
    ) = flow {
        splashNetworkDataSource.getSplashScreenText(token).collect {
            emit(it)
        }
    }

    suspend fun resetToken(
        token: String,
        refreshToken: String
    ) = flow {
        // Each collection calls resetToken again with the same token pair.
        splashNetworkDataSource.resetToken(token, refreshToken).collect {
            emit(it)
        }
    }
}
