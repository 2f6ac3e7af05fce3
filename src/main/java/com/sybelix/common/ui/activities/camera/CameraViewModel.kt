/*
 * Holds the screen's flash mode, starting at 0, and the captured image URI as observable data.
 */
package com.sybelix.common.ui.activities.camera

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CameraViewModel : ViewModel() {

    val flashModeState = MutableLiveData(0)
    val capturedImageUri = MutableLiveData<Uri>()
}
