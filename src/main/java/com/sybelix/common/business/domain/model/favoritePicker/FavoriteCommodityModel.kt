package com.sybelix.common.business.domain.model.favoritePicker

/**
 * One commodity the user may pick as a favourite (expect_favorite reply).
 */
data class FavoriteCommodityModel(
    val id: String,
    val name: String,
    val imageUrl: String,
)
