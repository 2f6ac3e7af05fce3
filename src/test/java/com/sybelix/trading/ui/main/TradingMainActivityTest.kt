package com.sybelix.trading.ui.main

import android.content.Intent
import android.os.Looper
import androidx.navigation.findNavController
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.trading.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The trading module's main screen, as the shell's home opens it (a plain intent). */
@RunWith(RobolectricTestRunner::class)
class TradingMainActivityTest {

    @Test
    fun startsOnTheTradingHomeAndTheBottomBarOpensTheProfile() {
        // The profile shows the language chosen when the app was first set up.
        LanguagePreferences(RuntimeEnvironment.getApplication()).setLanguage("en")
        val activity = Robolectric.buildActivity(
            TradingMainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TradingMainActivity::class.java)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = activity.findNavController(R.id.nav_host_fragment_content_trading)
        assertEquals(R.id.nav_trading_home, nav.currentDestination!!.id)

        activity.binding.appbarMain.bottomNav.selectedItemId = R.id.nav_trading_profile
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.profileFragmentTrading, nav.currentDestination!!.id)
    }
}
