package com.project.sybelix.jobs

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.sybelix.chatbot.ui.ChatBotHomeActivity
import com.google.android.material.navigation.NavigationView
import com.project.sybelix.R
import com.project.sybelix.ui.login.LoginActivity
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity
import com.project.sybelix.ui.splash.SplashScreenActivity
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.api
import com.sybelix.common.ui.activities.appToken
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The launchpad opens each module's main screen, switches the business and logs out. */
@RunWith(RobolectricTestRunner::class)
class ShellLaunchpadJobTest {

    @Test
    fun launchpadOpensEachModuleSwitchesBusinessAndLogsOut() {
        val (_, launchpad) = newUser("Asha", "Patil", "asha@farm.example")
        val drawerLayout = launchpad.findViewById<DrawerLayout>(R.id.drawer_layout)
        val header = launchpad.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        // A lambda rather than a value, so each call reads the header's current text after later
        // changes.
        val businessName = { header.findViewById<TextView>(R.id.txt_business_name).text.toString() }

        // The profile tab turns the toolbar's home icon off; the drawer's opener stays.
        launchpad.tab(R.id.nav_profile).requireView().findViewById<View>(R.id.btn_businesses).performClick()
        launchpad.findViewById<View>(R.id.btn_open_drawer).performClick()
        // The drawer slides in as frames pass.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); drawerLayout.computeScroll() }
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START))
        drawerLayout.closeDrawer(GravityCompat.START)

        // The first business onboarded becomes the one the launchpad acts for.
        val list = openNext(MyBusinessesActivity::class.java)
        onboardBusiness(list, "Green Farm")
        // With addingAddress false, River Mill takes the first address in the book, the one Green
        // Farm's onboarding added.
        onboardBusiness(list, "River Mill", addingAddress = false)
        // Green Farm stays the acting business even though River Mill was onboarded after it.
        settle { businessName() == "Green Farm" }
        assertEquals("Green Farm", businessName())

        launchpad.tab(R.id.nav_home)
        val modules = mapOf(R.id.btn_qc to "QcMainActivity", R.id.btn_listing to "ListingMainActivity",
            R.id.btn_trading to "TradingMainActivity", R.id.btn_doctor to "DoctorHomeActivity",
            R.id.btn_refer_and_earn to "ReferHomeActivity")
        // nextScreen gives the intent each button asked for. Only the last segment of the class
        // name is compared, because modules live in other packages, and isUp fails the loop on a
        // screen that crashed or finished at once.
        for ((button, screen) in modules) {
            launchpad.findViewById<View>(button).performClick()
            val intent = nextScreen()!!
            assertEquals(screen, intent.component!!.shortClassName.substringAfterLast('.'))
            val screenClass = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
            assertTrue(screen, isUp(Robolectric.buildActivity(screenClass, intent).setup().get()))
            settle()
        }
        // Left alone, the screens ask the stand-in nothing more: each loads once per change.
        val asked = StandIn.backend.calls.size
        settle()
        assertEquals(emptyList<String>(), StandIn.backend.calls.drop(asked))

        launchpad.tab(R.id.nav_profile).requireView().findViewById<View>(R.id.btn_chat_bot).performClick()
        // Only the chat bot's intent is checked; its screen is not built.
        assertEquals(ChatBotHomeActivity::class.java.name, nextScreen()!!.component!!.className)

        val drawer = launchpad.findViewById<NavigationView>(R.id.nav_view)
        // performIdentifierAction runs the drawer item's handler as a tap would.
        drawer.menu.performIdentifierAction(R.id.nav_switch_business, 0)
        chooseInDialog("River Mill")
        assertEquals("River Mill", businessName())

        // The token is taken before logout so it can be replayed afterwards.
        val token = appToken()
        drawer.menu.performIdentifierAction(R.id.nav_logout, 0)
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        openNext(LoginActivity::class.java)
        // A 401 for the old token shows the logout ended the session on the backend, not just in
        // the app.
        assertEquals(401, api("GET", "user", token).get("statusCode").asInt)
        // The intro, once seen, is not shown again after a logout: the launcher opens login.
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        openNext(LoginActivity::class.java)
    }
}
