/*
 * A MainEvent carrying a business id, name and logo string.
 */
package com.sybelix.qc.ui.main

data class SetAppBusinessProfile(val id: String, val name: String, val logo: String) : MainEvent()
