/*
 * Declares the splash step's network calls, fetching splash text and refreshing a token, each
 * returned as a flow of nullable DataState values.
 */
package com.project.sybelix.business.data.network.splash

import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.refreshToken.RefreshTokenModel
import com.project.sybelix.business.domain.model.splashscreen.SplashScreenData
import kotlinx.coroutines.flow.Flow

interface SplashNetworkDataSource {

    suspend fun getSplashScreenText(
        token: String
    ): Flow<DataState<SplashScreenData>?>

    /**
     * Takes the current token and the refresh token together.
     */
    suspend fun resetToken(
        token: String,
        refreshToken: String
    ): Flow<DataState<RefreshTokenModel?>?>



}
