/*
 * Lists the navigation destinations; each constant's name is used as its route string.
 */
package com.sybelix.referandreward.ui.navigation

enum class Screen {
    HOME,
    WALLET,
    REDEEM,
    REFERHISTORY
}
