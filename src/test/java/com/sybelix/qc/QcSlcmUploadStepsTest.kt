/*
 * Checks the SLCM upload form's guard toasts and the hand-off from business unit details to image
 * selection. slcmUpload saves an SLCM user in the DataStore, starts QcMainActivity and asks the
 * main view model to check that user with a place. It then idles and settles so navigation has
 * finished before taking the host's primary fragment. Each guard test presses one button with
 * nothing chosen and reads the latest toast.
 */
package com.sybelix.qc

import android.os.Bundle
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import com.sybelix.qc.ui.addBusinessUnitDetails.AddBusinessUnitDetailsActivity
import com.sybelix.qc.ui.main.QcMainActivity
import com.sybelix.qc.ui.upload.imageSelection.ImageSelectionActivity
import com.sybelix.qc.ui.upload.slcm.QcUploadSLCMFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** QC steps a user reaches that stopped the app: the SLCM upload form's buttons and the unit details' platform name. */
@RunWith(RobolectricTestRunner::class)
class QcSlcmUploadStepsTest {

    private fun slcmUpload(): QcUploadSLCMFragment {
        val preferences = PreferencesDataStore(RuntimeEnvironment.getApplication())
        // The app's DataStore outlives a test, so the SLCM user starts from an empty one.
        runBlocking { preferences.saveUserDetails("u-1", "Asha", "", "a@x.in", null, "999", false, true, "b-1", true, true, false) }
        val activity = startScreen(QcMainActivity::class.java)
        // Only Place is given; the form is reached without coordinates.
        activity.mainViewModel.checkIsSLCMUser(Bundle().apply { putString("Place", "Pune") })
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_qc) as NavHostFragment
        // settle runs after the looper idles so that the cast below meets the SLCM form rather
        // than an earlier destination.
        settle()
        return host.childFragmentManager.primaryNavigationFragment as QcUploadSLCMFragment
    }

    @Test
    fun slcmStandardBeforeACommodityAsksForTheVariant() {
        val fragment = slcmUpload()
        fragment.binding.qualityStandardButton.performClick()
        // With no commodity variant chosen, the quality standard button shows this toast instead
        // of going on.
        assertEquals("Choose a commodity variant first", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun slcmNextWithoutAUnitAsksForTheUnit() {
        val fragment = slcmUpload()
        fragment.binding.editButton.performClick()
        // editButton is the form's next step; with no business unit chosen it shows this toast.
        assertEquals("Choose a business unit", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unitDetailsTakeThePlatformAndItsNameToThePhotos() {
        // The inspection goes in as the serializable extra "QC_INSPECTION" with only businessId
        // set.
        val activity = startScreen(AddBusinessUnitDetailsActivity::class.java) { putExtra("QC_INSPECTION", QcInspection(businessId = "b-1")) }
        settle()
        // Sets the platform type on the screen's own inspection, as a chosen platform would,
        // before the name is typed into the text field.
        activity.inspection!!.platformType = "Weighbridge"
        activity.binding.textField.setText("Bay 4")
        activity.binding.primaryButton.performClick()
        val next = nextScreen()!!
        assertEquals(ImageSelectionActivity::class.java.name, next.component!!.className)
        val inspection = next.getSerializableExtra("QC_INSPECTION") as QcInspection
        // The inspection handed to ImageSelectionActivity carries the typed name as platformName.
        assertEquals("Bay 4", inspection.platformName)
    }
}
