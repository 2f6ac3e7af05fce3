/*
 * Binds two rows of the QC report details adapter into holders created under a plain parent. It
 * then reads back each row's name, value and divider. The value shown is the item's third field
 * with a percent sign, and a blank third field shows as NA. The second field does not appear in
 * the checked texts, and only the last row hides its divider.
 */
package com.sybelix.qc.ui.qcReportDetails

import android.view.View
import android.widget.FrameLayout
import beltaro.ManualQCItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Checks the rows of the report details list.
 */
@RunWith(RobolectricTestRunner::class)
class QcReportDetailsAdapterTest {

    @Test
    fun rowsShowTheAnalystValueAsAPercent_orNA_andOnlyTheLastRowHasNoDivider() {
        val adapter = QcReportDetailsAdapter()
        // The first item's value "12" shows as "12%". The second item's whitespace-only value
        // shows as "NA", so a blank string counts as missing.
        adapter.items = arrayListOf(
            ManualQCItemData("Moisture", "10", "12"),
            ManualQCItemData("Foreign matter", "2", "  ")
        )
        // A parent to create the row views under.
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        // Each position gets its own holder, created with view type 0 and bound once; the row's
        // view binding is kept for the checks.
        val rows = (0..1).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }.binding
        }

        assertEquals(listOf("Moisture", "Foreign matter"), rows.map { it.name.text.toString() })
        assertEquals(listOf("12%", "NA"), rows.map { it.value.text.toString() })
        // Position 0 keeps its divider, while position 1, the last of two rows, hides it.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.divider.visibility })
    }
}
