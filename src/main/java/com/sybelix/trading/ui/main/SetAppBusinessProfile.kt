/*
 * Main UI event carrying a business id, name and optional logo.
 */
package com.sybelix.trading.ui.main

data class SetAppBusinessProfile(
    val id: String,
    val name: String,
    val logo: String?
) : MainUiEvent()
