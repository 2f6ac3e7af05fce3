/*
 * Starts QC screens under Robolectric and checks that each one the user can reach comes up in the
 * expected state. It also checks that the business units filter sheet writes its choices back to
 * the activity. Two helpers route most tests: drawerTo starts QcMainActivity and triggers a drawer
 * item, and shown returns the fragment the navigation host now shows. The SLCM test writes a user
 * into the shared PreferencesDataStore before starting the activity and clears the session at the
 * end.
 */
package com.sybelix.qc

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.ui.activities.startScreen
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitActivity
import com.sybelix.qc.ui.businessUnits.BusinessUnitsActivity
import com.sybelix.qc.ui.main.QcMainActivity
import com.sybelix.qc.ui.myQualityStandardList.MyQualityStandardListFragment
import com.sybelix.qc.ui.profile.ProfileFragmentQC
import com.sybelix.qc.ui.upload.slcm.QcUploadSLCMFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** QC screens that crashed when the user reached them (add business unit, my standards' search, profile, SLCM upload) and the business units' filter sheet. */
@RunWith(RobolectricTestRunner::class)
class QcScreensReachedTest {

    /**
     * Idling the main looper first lets pending navigation and fragment transactions run, so
     * primaryNavigationFragment is the destination just reached. If nothing is shown it is null
     * and the !! throws.
     */
    private fun shown(activity: QcMainActivity): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_content_qc) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun drawerTo(id: Int): Fragment {
        val activity = startScreen(QcMainActivity::class.java)
        // performIdentifierAction selects the drawer item with this id as a tap would, which
        // navigates the host to that destination.
        activity.binding.navViewQc.menu.performIdentifierAction(id, 0)
        return shown(activity)
    }

    @Test
    fun addBusinessUnitGetsItsViewModelFromTheGraph() {
        val activity = startScreen(AddBusinessUnitActivity::class.java)
        // The screen must have its view model and must not be finishing right after start.
        assertNotNull(activity.viewModel)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun myStandardsSearchBeforeTheListArrives() {
        val fragment = drawerTo(R.id.nav_my_qc_standards) as MyQualityStandardListFragment
        // The query is typed right after the fragment opens, before its list has loaded. The text
        // must still read back after the looper has run.
        fragment.binding.inputSearchQuery.setText("wheat")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("wheat", fragment.binding.inputSearchQuery.text.toString())
    }

    @Test
    fun drawerOpensTheProfile() {
        assertTrue(drawerTo(R.id.nav_qc_profile) is ProfileFragmentQC)
    }

    @Test
    fun slcmUserUploadOpensTheSlcmFormWithThePlace() {
        val preferences = PreferencesDataStore(RuntimeEnvironment.getApplication())
        // The app's DataStore outlives a test, so the SLCM user starts from an empty one.
        runBlocking { preferences.saveUserDetails("u-1", "Asha", "", "a@x.in", null, "999", false, true, "b-1", true, true, false) }
        val activity = startScreen(QcMainActivity::class.java)
        // The place and coordinates go in a Bundle. For the saved SLCM user, the test expects
        // navigation to the SLCM upload fragment with this bundle as its arguments, which the
        // Place check below reads.
        activity.mainViewModel.checkIsSLCMUser(Bundle().apply {
            putString("Place", "Pune"); putString("Latitude", "18.5"); putString("Longitude", "73.8")
        })
        val fragment = shown(activity) as QcUploadSLCMFragment
        assertEquals("Pune", fragment.requireArguments().getString("Place"))
        // Clears the saved user so that later tests sharing the DataStore do not start as this
        // SLCM user.
        runBlocking { preferences.clearSession() }
    }

    @Test
    fun businessUnitsFilterSheetAppliesTheChosenSort() {
        val activity = startScreen(BusinessUnitsActivity::class.java)
        activity.binding.reportFilter.performClick()
        // Tapping the filter icon opens a BottomSheetDialog, taken here as the latest dialog
        // shown.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<Chip>(R.id.chip_sort3)!!.isChecked = true
        sheet.findViewById<Chip>(R.id.chip_inactive)!!.isChecked = true
        sheet.findViewById<android.view.View>(R.id.btn_result)!!.performClick()
        // After the result button, the activity holds sortBy "name" (from chip_sort3), page number
        // 1 and status "Inactive". The sheet must also be closed.
        assertEquals(listOf("name", 1, "Inactive"), listOf(activity.sortBy, activity.pageNumber, activity.filterStatus))
        assertFalse(sheet.isShowing)
    }
}
