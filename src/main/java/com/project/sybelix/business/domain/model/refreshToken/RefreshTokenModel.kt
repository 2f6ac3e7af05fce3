/*
 * Pairs access and refresh tokens with the refresh token's expiry time as a Long.
 */
package com.project.sybelix.business.domain.model.refreshToken

data class RefreshTokenModel(
    val accessToken: String,
    val refreshToken: String,
    val refreshTokenExpireTime: Long
)
