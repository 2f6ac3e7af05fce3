/*
 * A MainEvent subtype carrying a business profile's id, name and logo.
 */
package com.sybelix.listing.ui.main

data class SetAppBusinessProfile(
    val id: String,
    val name: String,
    val logo: String): MainEvent()
