/*
 * A MainEvent subclass carrying one role string, compared by that value.
 */
package com.sybelix.qc.ui.main

data class BackPressed(val role: String) : MainEvent()
