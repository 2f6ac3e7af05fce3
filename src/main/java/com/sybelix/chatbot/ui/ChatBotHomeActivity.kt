/*
 * Starts the chatbot screens: Hilt injects the activity, then its Compose content fills the window
 * with a Surface that hosts DoctorNavHost.
 */
package com.sybelix.chatbot.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.sybelix.chatbot.ui.navigation.DoctorNavHost
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatBotHomeActivity : Hilt_ChatBotHomeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Surface(modifier = Modifier.fillMaxSize()) {
                // rememberNavController keeps one controller across recompositions, so the back
                // stack survives redraws.
                val navController = rememberNavController()
                DoctorNavHost(navController)

            }
        }
    }
}
