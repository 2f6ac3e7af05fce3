/*
 * Hosts the refer-and-earn Compose screens. It picks the start destination from the optional Route
 * intent extra and passes it to ReferNavHost, along with a remembered NavController and this
 * activity.
 */
package com.sybelix.referandreward.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.sybelix.referandreward.ui.navigation.ReferNavHost
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReferHomeActivity : Hilt_ReferHomeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
           val  extras = intent?.extras
            Surface (modifier = Modifier.fillMaxSize()){
                val navController = rememberNavController()
                var route = extras?.getString("Route", "")
                // Matching is exact and case-sensitive: "Wallet" gives "WALLET", but "wallet", an
                // empty string or missing extras all fall back to "HOME".
                ReferNavHost(navController,this@ReferHomeActivity,
                    when(route){
                        "Home" -> "HOME"
                        "Wallet" -> "WALLET"
                        "Redeem" -> "REDEEM"
                        else -> "HOME"

                    }
                )
            }
        }
    }

}
