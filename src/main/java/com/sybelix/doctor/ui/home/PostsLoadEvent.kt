package com.sybelix.doctor.ui.home

/**
 * Loads one page of the user's own posts; page 1 replaces the shown list, later pages append.
 */
data class PostsLoadEvent(val page: Int, val pageSize: Int) : HomeScreenState()
