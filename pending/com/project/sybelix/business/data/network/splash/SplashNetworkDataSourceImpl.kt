package com.project.sybelix.business.data.network.splash

import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.agrireach.datasource.network.mappers.RefreshTokenNetworkMapper
import com.project.agrireach.datasource.network.mappers.SplashScreenNetworkMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SplashNetworkDataSourceImpl(
    private val agriRetrofitService: AgriRetrofitService,
    private val refreshTokenNetworkMapper: RefreshTokenNetworkMapper,
    private val splashScreenNetworkMapper: SplashScreenNetworkMapper
) : SplashNetworkDataSource {



    /**
     * Each response from the service is wrapped as data with a fixed success message, so a failed
     * call with no data still shows as success here.
     */
    override suspend fun getSplashScreenText(token: String): Flow<DataState<List<SplashScreenText>>?> =
        flow {
            // Emits once per item the service flow emits; when that flow ends without emitting,
            // this one emits nothing either.
            agriRetrofitService.getSplashScreenText(
                token,
            ).collect { dataStateResponse ->
                emit(
                    DataState.data(
                        response = Response(
                            data = (dataStateResponse.data?.mapAll(splashScreenNetworkMapper::mapFromEntity)),
                            message = ErrorHandling.SUCCESS, responseType = ResponseType.Toast
                        ),
                        stateEvent = null
                    )
                )

            }
            }


        /**
         * Unlike the splash text call, this passes the server's message through instead of a fixed
         * success message.
         */
        override suspend fun resetToken(
            token: String,
            refreshToken: String
        ): Flow<DataState<AuthToken?>?> = flow {

            // The current token and the refresh token are both sent; a null response body gives a
            // response with null data rather than an error.
            agriRetrofitService.resetToken(
                token,
                refreshToken
            ).collect { dataStateResponse ->
                emit(
                    DataState.data(

                        response = Response(
                            data = (dataStateResponse.data?.mapAll(refreshTokenNetworkMapper::mapFromEntity)),
                            message = dataStateResponse.message,
                            responseType = ResponseType.Toast
                        ),
                        stateEvent = null
                    )
                )

            }
        }


    }
