package com.project.sybelix.business.data.network.splash

import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.agrireach.datasource.network.mappers.RefreshTokenNetworkMapper
import com.project.agrireach.datasource.network.mappers.SplashScreenNetworkMapper
import com.project.agrireach.business.data.network.splash.SplashMappingCollector
import com.project.agrireach.business.data.network.splash.SplashTokenRefreshMappingCollector
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.refreshToken.RefreshTokenModel
import com.project.sybelix.business.domain.model.splashscreen.SplashScreenData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SplashNetworkDataSourceImpl(
    private val agriRetrofitService: AgriRetrofitService,
    @JvmField val refreshTokenNetworkMapper: RefreshTokenNetworkMapper,
    @JvmField val splashScreenNetworkMapper: SplashScreenNetworkMapper
) : SplashNetworkDataSource {



    /**
     * Each state of the service's call is mapped by SplashMappingCollector (the response to the
     * domain splash data; errors and loading pass through).
     */
    override suspend fun getSplashScreenText(token: String): Flow<DataState<SplashScreenData>?> =
        flow {
            agriRetrofitService.getSplashScreenText(
                token,
            ).collect(SplashMappingCollector(this, this@SplashNetworkDataSourceImpl))
        }

    /**
     * The current token and the refresh token are both sent; SplashTokenRefreshMappingCollector maps
     * the response's data block to the domain token.
     */
    override suspend fun resetToken(
        token: String,
        refreshToken: String
    ): Flow<DataState<RefreshTokenModel?>?> = flow {
        agriRetrofitService.resetToken(
            token,
            refreshToken
        ).collect(SplashTokenRefreshMappingCollector(this, this@SplashNetworkDataSourceImpl))
    }
}
