package com.sybelix.trading.ui.profile

/**
 * Stored role of a buyer account, as the profile screen's role check compares it.
 */
const val ROLE_BUYER_INT = "1"

/**
 * Sent when the stored role is the buyer role: the profile keeps its default menu.
 */
object DefaultRole : ProfileMenuState()
