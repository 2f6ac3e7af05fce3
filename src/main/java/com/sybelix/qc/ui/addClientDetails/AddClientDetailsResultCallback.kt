/*
 * Forwards a result code of 100 from the launched screen back to the caller of
 * AddClientDetailsActivity, then closes it; other codes are ignored.
 */
package com.sybelix.qc.ui.addClientDetails

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class AddClientDetailsResultCallback(private val activity: AddClientDetailsActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == 100) {
            activity.setResult(100, Intent())
            activity.finish()
        }
    }
}
