/*
 * Hosts one screen that only inflates the activity_ui layout when created.
 */
package com.sybelix.qc

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sybelix.qc.R.layout as LayoutIds

class dummyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_ui)
    }
}
