/*
 * Starts the report details and manual QC screens with a report id. It then opens the Bluetooth
 * dialog over the manual QC screen and checks that device discovery starts only after the
 * requested permissions are granted. The grant is replayed by hand through the activity's
 * permission result callback.
 */
package com.sybelix.qc.ui.upload

import com.sybelix.common.ui.activities.startScreen
import android.bluetooth.BluetoothAdapter
import com.sybelix.common.ui.activities.settle
import com.sybelix.qc.ui.manualQC.BluetoothDialogFragment
import com.sybelix.qc.ui.manualQC.ManualQCActivity
import com.sybelix.qc.ui.qcReportDetails.QcReportDetailsActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The report screens start with the extras their callers pass. */
@RunWith(RobolectricTestRunner::class)
class QcUploadScreensTest {

    @Test
    fun reportScreensStartForAReportId() {
        // Both screens take the report id under REPORT_ID.
        assertFalse(startScreen(QcReportDetailsActivity::class.java) { putExtra("REPORT_ID", "r-1") }.isFinishing)
        assertFalse(startScreen(ManualQCActivity::class.java) { putExtra("REPORT_ID", "r-1") }.isFinishing)
    }

    @Test
    fun theBluetoothDialogSearchesOnlyOnceItsPermissionsAreGranted() {
        val manual = startScreen(ManualQCActivity::class.java) { putExtra("REPORT_ID", "r-1") }
        val bluetooth = BluetoothAdapter.getDefaultAdapter()
        // Bluetooth is on, so only missing permissions can hold back discovery.
        shadowOf(bluetooth).setEnabled(true)
        BluetoothDialogFragment().show(manual.supportFragmentManager, null)
        settle()
        // Before the permissions are granted, the dialog must not start discovery.
        assertFalse(bluetooth.isDiscovering)
        // The dialog's request goes through the host activity, so the activity's last request
        // holds the permissions the dialog needs.
        val asked = shadowOf(manual).lastRequestedPermission
        // Grants the permissions on the application first, so later permission checks pass as well
        // as the callback below.
        shadowOf(manual.application).grantPermissions(*asked.requestedPermissions)
        // Replays the callback with the same request code and permissions. IntArray fills with 0,
        // which is PackageManager.PERMISSION_GRANTED, so every entry reads as granted.
        manual.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        settle()
        // With the permissions in place, discovery must be running.
        assertTrue(bluetooth.isDiscovering)
    }
}
