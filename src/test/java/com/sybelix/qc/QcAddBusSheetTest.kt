/*
 * Reaches the SLCM upload form through the QC main screen and checks its add sheet. slcmUpload
 * saves an SLCM user, starts the main activity and passes a place and coordinates to
 * checkIsSLCMUser. It then settles navigation until the form is the nav host's primary fragment.
 * sheet idles the main looper, then looks the sheet up by tag in the form's child fragment
 * manager, so it returns null once the sheet has closed.
 */
package com.sybelix.qc

import android.os.Bundle
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputEditText
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitActivity
import com.sybelix.qc.ui.main.QcMainActivity
import com.sybelix.qc.ui.upload.slcm.QCAddBUSFragment
import com.sybelix.qc.ui.upload.slcm.QcUploadSLCMFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SLCM upload form's add sheet: a typed CID lands on the form, and adding a unit opens the add-unit screen for the form. */
@RunWith(RobolectricTestRunner::class)
class QcAddBusSheetTest {

    private fun slcmUpload(): QcUploadSLCMFragment {
        val preferences = PreferencesDataStore(RuntimeEnvironment.getApplication())
        // The app's DataStore outlives a test, so the SLCM user starts from an empty one.
        runBlocking { preferences.saveUserDetails("u-1", "Asha", "", "a@x.in", null, "999", false, true, "b-1", true, true, false) }
        val activity = startScreen(QcMainActivity::class.java)
        // The place, latitude and longitude go in as strings under these exact keys.
        activity.mainViewModel.checkIsSLCMUser(Bundle().apply {
            putString("Place", "Pune"); putString("Latitude", "18.5"); putString("Longitude", "73.8")
        })
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_qc) as NavHostFragment
        settle()
        return host.childFragmentManager.primaryNavigationFragment as QcUploadSLCMFragment
    }

    private fun sheet(fragment: QcUploadSLCMFragment): QCAddBUSFragment? {
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.childFragmentManager.findFragmentByTag("QCAddBUSFragment") as QCAddBUSFragment?
    }

    @Test
    fun typedCidIsAddedToTheForm() {
        val fragment = slcmUpload()
        // The form's cancel button opens the CID sheet and later shows the CID typed into it.
        fragment.binding.cancelButton.performClick()
        val view = sheet(fragment)!!.requireView()
        view.findViewById<TextInputEditText>(R.id.input_cid).setText("CID-42")
        view.findViewById<android.view.View>(R.id.btn_add).performClick()
        assertEquals("CID-42", fragment.binding.cancelButton.text.toString())
        // Adding closes the sheet, so the tag lookup finds nothing.
        assertNull(sheet(fragment))
    }

    @Test
    fun addingAUnitOpensTheAddScreenForTheForm() {
        val fragment = slcmUpload()
        // The save button opens the same sheet, but here its add button starts the add-unit
        // screen.
        fragment.binding.saveButton.performClick()
        sheet(fragment)!!.requireView().findViewById<android.view.View>(R.id.btn_add).performClick()
        // Skips any other screens started before it and takes the first add-unit intent; first
        // throws if none was started.
        val next = generateSequence { nextScreen() }.first { it.component?.className == AddBusinessUnitActivity::class.java.name }
        assertTrue(next.getBooleanExtra("FROM_QC_INSPECTION", false))
    }
}
