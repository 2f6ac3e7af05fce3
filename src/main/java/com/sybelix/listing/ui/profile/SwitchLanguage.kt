/*
 * Asks for a switch to the language code chosen in the language dialog.
 */
package com.sybelix.listing.ui.profile

data class SwitchLanguage(val language: String) : ProfileMenuAction()
