package com.sybelix.qc

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitActivity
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

/** QC screens that crashed when the user reached them: add business unit, my standards' search, profile, SLCM upload. */
@RunWith(RobolectricTestRunner::class)
class QcFixesTest {

    private fun shown(activity: QcMainActivity): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_content_qc) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun drawerTo(id: Int): Fragment {
        val activity = startScreen(QcMainActivity::class.java)
        activity.binding.navViewQc.menu.performIdentifierAction(id, 0)
        return shown(activity)
    }

    @Test
    fun addBusinessUnitGetsItsViewModelFromTheGraph() {
        val activity = startScreen(AddBusinessUnitActivity::class.java)
        assertNotNull(activity.viewModel)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun myStandardsSearchBeforeTheListArrives() {
        val fragment = drawerTo(R.id.nav_my_qc_standards) as MyQualityStandardListFragment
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
        runBlocking { preferences.saveUserDetails("u-1", "Asha", "", "a@x.in", null, "999", false, true, "b-1", true, true, false) }
        val activity = startScreen(QcMainActivity::class.java)
        activity.mainViewModel.checkIsSLCMUser(Bundle().apply {
            putString("Place", "Pune"); putString("Latitude", "18.5"); putString("Longitude", "73.8")
        })
        val fragment = shown(activity) as QcUploadSLCMFragment
        assertEquals("Pune", fragment.requireArguments().getString("Place"))
        runBlocking { preferences.clearSession() }
    }
}
