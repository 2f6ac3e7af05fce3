/*
 * A click handler that sends the root navigation controller to the CREATE_QUERY route.
 */
package com.sybelix.doctor.ui.home

import androidx.navigation.NavHostController

internal class CreateQueryAction(
    private val rootNavController: NavHostController
) : () -> Unit {
    override fun invoke() {
        rootNavController.navigate("CREATE_QUERY")
    }
}
