/*
 * Main UI event that carries only a role string.
 */
package com.sybelix.trading.ui.main

data class SwitchMenu(val role: String) : MainUiEvent()
