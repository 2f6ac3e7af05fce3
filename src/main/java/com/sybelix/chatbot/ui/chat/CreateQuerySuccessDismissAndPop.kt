/*
 * A no-argument callback that closes a dialog and then navigates back.
 */
package com.sybelix.chatbot.ui.chat

private class CreateQuerySuccessDismissAndPop(
    private val navController: androidx.navigation.NavHostController,
    private val showDialog: androidx.compose.runtime.MutableState<Boolean>
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        showDialog.value = false
        // The flag is cleared first so the dialog hides, then popBackStack leaves the current
        // destination.
        navController.popBackStack()
    }
}
