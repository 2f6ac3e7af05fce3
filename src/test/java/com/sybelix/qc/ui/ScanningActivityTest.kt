/*
 * Starts the printer scanning screen with the Robolectric Bluetooth adapter switched on or off and
 * checks how the screen answers its caller. With Bluetooth on, the screen has already set
 * RESULT_OK once it has started. With Bluetooth off, it launches the system enable-Bluetooth
 * request for a result and keeps the canceled result.
 */
package com.sybelix.qc.ui

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The printer search reports back OK once Bluetooth is on, and asks to turn Bluetooth on otherwise. */
@RunWith(RobolectricTestRunner::class)
class ScanningActivityTest {

    @Test
    fun withBluetoothOnTheCallerGetsOk() {
        // Set before the screen starts, because the answer is already in place when startScreen
        // returns.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)

        val activity = startScreen(ScanningActivity::class.java)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun withBluetoothOffItAsksToTurnItOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)

        val activity = startScreen(ScanningActivity::class.java)

        // The request is the next activity started for a result, and its intent action must be the
        // platform's enable-Bluetooth action.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.action)
        // While that request is pending, the caller still sees RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
