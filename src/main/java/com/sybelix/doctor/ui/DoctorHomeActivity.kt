/*
 * Shows the doctor screens in Compose: onCreate sets a full-size Surface that creates a
 * NavController and hands it to DoctorNavHost for navigation.
 */
package com.sybelix.doctor.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.sybelix.doctor.ui.navigation.DoctorNavHost
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DoctorHomeActivity : Hilt_DoctorHomeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Surface(modifier = Modifier.fillMaxSize()) {
                // Remembered, so recomposition keeps the same controller and its back stack.
                val navController = rememberNavController()
                DoctorNavHost(navController)
            }
        }
    }
}
