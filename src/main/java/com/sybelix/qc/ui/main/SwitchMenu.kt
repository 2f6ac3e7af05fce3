/*
 * MainEvent that carries only a role string.
 */
package com.sybelix.qc.ui.main

data class SwitchMenu(
    val role: String,
): MainEvent()
