/*
 * Opens the QC main screen with a plain intent and follows what its controls lead to. That covers
 * the start destination, the bottom menu, the drawer entries, the upload button's permission
 * request, the switch prompt raised by notification extras, logout, and switching business from
 * the drawer header. The fragment on screen is read from the navigation host after the main looper
 * is drained. The later tests start from openQc(), insert a second business for the same user into
 * its store, and use await until preferences hold the expected result.
 */
package com.sybelix.qc.ui.main

import android.Manifest
import android.content.Intent
import android.view.View
import backend.obj
import backend.str
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.jobs.await
import com.sybelix.common.jobs.choose
import com.sybelix.common.jobs.inDialog
import com.sybelix.qc.openQc
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.qc.R
import com.sybelix.qc.ui.home.QcHomeFragment
import com.sybelix.qc.ui.myQualityStandardList.MyQualityStandardListFragment
import com.sybelix.qc.ui.profile.ProfileFragmentQC
import com.sybelix.qc.ui.reports.QcReportsFragment
import com.sybelix.qc.ui.businessUnits.BusinessUnitsActivity
import com.sybelix.qc.ui.upload.QcUploadFragment
import com.sybelix.qc.ui.upload.slcm.QcUploadSLCMFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The QC module's main screen, as the shell opens it (a plain intent), and the screens its menus lead to. */
@RunWith(RobolectricTestRunner::class)
class QcMainActivityTest {

    /**
     * Drains the main looper so pending navigation commits, then returns the fragment the nav host
     * marks as primary. The !! fails if none is set.
     */
    private fun shown(activity: QcMainActivity): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_content_qc) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun opensOnTheHomeScreen() {
        val activity = startScreen(QcMainActivity::class.java)
        // On a fresh start the controller's current destination must be the home destination.
        assertEquals(R.id.nav_qc_home, activity.navController.currentDestination!!.id)
        assertTrue(shown(activity) is QcHomeFragment)
    }

    @Test
    fun bottomMenuOpensReports() {
        val activity = startScreen(QcMainActivity::class.java)
        // Setting the selected item runs the bottom menu's selection handling, as a tap would.
        activity.binding.appbarMain.bottomNav.selectedItemId = R.id.nav_qc_reports
        assertTrue(shown(activity) is QcReportsFragment)
    }

    @Test
    fun drawerOpensTheBusinessUnits() {
        val activity = startScreen(QcMainActivity::class.java)
        // Runs the drawer item's action directly, with no flags. The screen must start the
        // business units activity rather than navigate inside the host.
        activity.binding.navViewQc.menu.performIdentifierAction(R.id.nav_qc_business_units, 0)
        val next = shadowOf(activity).nextStartedActivity
        // The started intent is checked only by its component class name.
        assertEquals(BusinessUnitsActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun uploadAsksForTheLocationFirst() {
        val activity = startScreen(QcMainActivity::class.java)
        // Tapping the upload button first asks for fine location. The check is on the last
        // permission request, not on a change of screen.
        activity.binding.appbarMain.fabQcUpload.performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    @Test
    fun yesOnTheSwitchPromptOfAnotherBusinessesNotificationStoresThatBusiness() {
        val start = openQc()
        // The second business shares the signed-in business's userId, so it belongs to the same
        // user.
        val other = start.store.insert("businesses", obj("leagalName" to "Bina Agro", "displayName" to "Bina Agro", "logo" to "",
            "isDeleted" to false, "userId" to start.business.str("userId")))
        val app = RuntimeEnvironment.getApplication()
        // FROM_FCM with the report details value, plus a business id and name other than the
        // current one, make the screen show its switch prompt during setup.
        Robolectric.buildActivity(QcMainActivity::class.java, Intent(app, QcMainActivity::class.java)
            .putExtra("FROM_FCM", "qcReportDetails").putExtra("businessId", other.str("_id")).putExtra("businessName", "Bina Agro")).setup()
        // Confirming the prompt is what stores the other business.
        inDialog<View>(R.id.dialogButtonOk).performClick()
        val prefs = PreferencesDataStore(app)
        // The store is written asynchronously, so the check waits until the stored business id
        // equals the new record's _id.
        await { runBlocking { prefs.businessPreferencesFlow().first().businessId } == other.str("_id") }
        assertEquals(other.str("_id"), runBlocking { prefs.businessPreferencesFlow().first().businessId })
    }

    @Test
    fun logoutInTheDrawerSignsTheUserOutAfterItsPrompt() {
        val main = openQc().main
        // The logout button sits inside the drawer view and asks for confirmation before signing
        // out.
        main.binding.navViewQc.findViewById<View>(R.id.btn_logout).performClick()
        inDialog<View>(R.id.btn_yes).performClick()
        // Sign-out completes asynchronously, so the login flag in the language preferences is
        // polled until it turns false.
        await { !LanguagePreferences(main).getLoginStatus() }
        assertFalse(LanguagePreferences(main).getLoginStatus())
    }

    @Test
    fun switchBusinessInTheDrawerOffersTheUsersBusinesses() {
        val start = openQc()
        start.store.insert("businesses", obj("leagalName" to "Bina Agro", "displayName" to "Bina Agro", "logo" to "",
            "isDeleted" to false, "userId" to start.business.str("userId")))
        // The header's switch-business area opens a list of the user's businesses; the inserted
        // one is picked there by its name.
        start.main.binding.navViewQc.getHeaderView(0).findViewById<View>(R.id.switch_business_container).performClick()
        choose("Bina Agro")
        val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
        // Waits until the store holds the picked business's name.
        await { runBlocking { prefs.businessPreferencesFlow().first().businessName } == "Bina Agro" }
        assertEquals("Bina Agro", runBlocking { prefs.businessPreferencesFlow().first().businessName })
    }
}
