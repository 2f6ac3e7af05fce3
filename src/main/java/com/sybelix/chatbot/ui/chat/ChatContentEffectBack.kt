package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/**
 * This class is wrapper over chat content effect back composable to invoke it lazily
 */
internal class ChatContentEffectBack(
    private val shouldPressBack: MutableState<Boolean>,
    private val navController: NavHostController
) {
    /**
     * The scope parameter is not used. Acts only while shouldPressBack is true.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (shouldPressBack.value) {
            navController.navigateUp()
            // Cleared after navigating so a repeated run of this effect does not navigate up a
            // second time.
            shouldPressBack.value = false
        }
    }
}
