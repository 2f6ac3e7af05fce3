package com.project.sybelix.jobs

import android.view.View
import android.widget.TextView
import com.sybelix.chatbot.ui.ChatBotHomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.project.sybelix.R
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.login.LoginActivity
import com.sybelix.common.ui.activities.api
import com.sybelix.common.ui.activities.appToken
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 3: the launchpad opens each module's main screen, switches the business and logs out. */
@RunWith(RobolectricTestRunner::class)
class ShellLaunchpadJobTest {

    @Test
    fun launchpadOpensEachModuleSwitchesBusinessAndLogsOut() {
        signInOwner("Green Farm", "River Mill")
        val launchpad = startScreen(LaunchpadActivity::class.java)
        val header = launchpad.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        val businessName = { header.findViewById<TextView>(R.id.txt_business_name).text.toString() }

        // With no business chosen yet, a module first asks for one from the owner's businesses.
        launchpad.findViewById<View>(R.id.btn_qc).performClick()
        chooseInDialog("River Mill")
        assertEquals("River Mill", businessName())

        val modules = mapOf(R.id.btn_qc to "QcMainActivity", R.id.btn_listing to "ListingMainActivity",
            R.id.btn_trading to "TradingMainActivity", R.id.btn_doctor to "DoctorHomeActivity",
            R.id.btn_refer_and_earn to "ReferHomeActivity")
        for ((button, screen) in modules) {
            launchpad.findViewById<View>(button).performClick()
            val intent = nextScreen()!!
            assertEquals(screen, intent.component!!.shortClassName.substringAfterLast('.'))
            val screenClass = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
            assertTrue(screen, isUp(Robolectric.buildActivity(screenClass, intent).setup().get()))
            settle()
        }
        launchpad.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_profile
        settle()
        launchpad.findViewById<View>(R.id.btn_chat_bot).performClick()
        assertEquals(ChatBotHomeActivity::class.java.name, nextScreen()!!.component!!.className)

        val drawer = launchpad.findViewById<NavigationView>(R.id.nav_view)
        drawer.menu.performIdentifierAction(R.id.nav_switch_business, 0)
        chooseInDialog("Green Farm")
        assertEquals("Green Farm", businessName())

        val token = appToken()
        drawer.menu.performIdentifierAction(R.id.nav_logout, 0)
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        settle { nextScreen()?.component?.className == LoginActivity::class.java.name }
        assertEquals(401, api("GET", "user", token).get("statusCode").asInt)
    }
}
