/*
 * Home screen state carrying tickedId and whether it is now liked.
 */
package com.sybelix.doctor.ui.home

data class UpdateLikeCount(val tickedId: String, val isliked: Boolean) : HomeScreenState()
