/*
 * Main UI event for a back press, carrying only a role string.
 */
package com.sybelix.trading.ui.main

data class BackPressed(val role: String) : MainUiEvent()
