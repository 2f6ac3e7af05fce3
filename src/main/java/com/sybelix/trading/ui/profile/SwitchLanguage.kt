/*
 * Profile state asking for a switch to the given language.
 */
package com.sybelix.trading.ui.profile

data class SwitchLanguage(val language: String) : ProfileState()
