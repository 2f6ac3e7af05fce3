/*
 * Drives the quality-standard screens end to end under Robolectric: a standard is created with two
 * parameters, then viewed and edited. Taps, dialogs and typed text stand in for a user. The data
 * store is queried directly to check what each save wrote. `addParameter` relies on `specify`, and
 * both rely on new rows appearing at the end of the screen's specification list. `saved` is the
 * shared ending of the add and edit paths, and it tells them apart only by the confirmation
 * wording.
 */
package com.sybelix.qc.jobs

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.str
import com.google.android.material.textfield.TextInputLayout
import com.sybelix.common.ui.activities.settle
import com.sybelix.qc.R
import com.sybelix.qc.follow
import com.sybelix.qc.back
import com.sybelix.qc.openQc
import com.sybelix.qc.pickCommodity
import com.sybelix.qc.returnResult
import com.sybelix.qc.ui.addEditQualityStandard.AddEditQualityStandardActivity
import com.sybelix.qc.ui.myQualityStandardList.MyQualityStandardListFragment
import com.sybelix.qc.ui.qualityStandardDetails.QualityStandardDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Quality standards: add one with two parameters (refused first with its name empty), see its details, edit it and see the edit there at once. */
@RunWith(RobolectricTestRunner::class)
class QcStandardsJobTest {

    /** Fills in the specification of the parameter in [row] of the screen's list. */
    private fun specify(screen: AddEditQualityStandardActivity, row: Int, required: String) {
        val rows = screen.binding.recyclerView as RecyclerView
        // A row's view holder exists only once the list has laid it out, so the lookup waits for
        // it before the non-null assertion below.
        settle { rows.findViewHolderForAdapterPosition(row) != null }
        rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.std_edit).performClick()
        // The latest dialog is the one the row's edit button just opened.
        val dialog = ShadowDialog.getLatestDialog()
        // Each field is found by the label it shows.
        val field = { label: String -> listOf(R.id.edt_required, R.id.customerSpinnerLayout, R.id.inputLayout_tolerance, R.id.inputLayout_discount1,
            R.id.inputLayout_discount2).map { dialog.findViewById<TextInputLayout>(it) }.single { it.hint.toString() == label }.editText!! }
        // Matching hints with `single` throws if a label is missing or shown by two layouts, so
        // renaming a hint breaks this helper.
        field("Requirement").setText(required)
        field("Min/Max").setText("MAX")
        field("Tolerance").setText("1")
        field("Discount ratio, first value").setText("1")
        field("Discount ratio, second value").setText("2")
        dialog.findViewById<View>(R.id.dialogButtonAdd).performClick()
    }

    /** Adds the next quality parameter the screen offers, with its specification. */
    private fun addParameter(screen: AddEditQualityStandardActivity, required: String) {
        // The add icon opens a chooser; its positive button accepts the parameter it offers first.
        screen.binding.imageView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // A new parameter is appended last, so its row is size − 1: the first call fills row 0 and
        // the second fills row 1.
        specify(screen, screen.specifications.size - 1, required)
    }

    /**
     * Saves, waits for the dialog that carries exactly [message], confirms it, and waits for the
     * screen to close; a refused save never shows the message.
     */
    private fun saved(screen: AddEditQualityStandardActivity, message: String) {
        screen.binding.primaryButton.performClick()
        settle { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialogDescription)?.text == message }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButton).performClick()
        settle { screen.isFinishing }
    }

    @Test
    fun addAStandardWithTwoParameters_refusedWithoutAName_thenSeeAndEditIt() {
        val qc = openQc()
        qc.main.binding.navViewQc.menu.performIdentifierAction(R.id.nav_my_qc_standards, 0)
        settle { qc.shown() is MyQualityStandardListFragment }
        val list = qc.shown() as MyQualityStandardListFragment
        list.binding.btnAdd.performClick()
        val add = follow(AddEditQualityStandardActivity::class.java)
        // Only this field is filled at first; the name field (`secondInput`) is left empty on
        // purpose.
        add.binding.inputLayout.setText("Fair average quality")
        add.binding.secondaryButton.performClick()
        settle()
        pickCommodity(add)
        addParameter(add, "12")
        addParameter(add, "1")
        // This first save is refused because the name is empty: its layout shows "Required" and
        // nothing reaches the store.
        add.binding.primaryButton.performClick()
        settle()
        assertEquals("Required", add.binding.fieldLayout.error)
        // A lambda, so each call re-queries the store and sees writes made since.
        val mine = { qc.store.where("qcStandards") { it.str("businessId") == qc.businessId } }
        assertTrue(mine().isEmpty())
        add.binding.secondInput.setText("FAQ Wheat")
        saved(add, "Quality standard saved")
        // `single` fails unless exactly one standard exists, which proves the refused save added
        // none.
        val standard = mine().single()
        // Parameters are stored in the order they were added: moisture with 12, then foreign
        // matter with 1.
        assertEquals(listOf("qp-moisture" to "12", "qp-foreign-matter" to "1"),
            standard.getAsJsonArray("specification").map { it.asJsonObject.str("qcParameterMasterId") to it.asJsonObject.str("require") })

        back(qc.main)
        val rows = list.binding.recyclerViewQualityStandard
        settle { rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Wheat - Wheat Lokwan", row.findViewById<TextView>(R.id.txt_variant_name).text.toString())
        row.findViewById<View>(R.id.container).performClick()
        val details = follow(QualityStandardDetailsActivity::class.java)
        assertEquals("FAQ Wheat", details.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals(2, details.findViewById<RecyclerView>(R.id.recycler_view_qc_standard_details).adapter!!.itemCount)
        shadowOf(details).clickMenuItem(R.id.menu_edit_standard)
        val edit = follow(AddEditQualityStandardActivity::class.java)
        settle { edit.binding.primaryButton.isEnabled }
        edit.binding.secondInput.setText("FAQ Wheat 2026")
        // Row 1 is the second parameter added (foreign matter); its requirement changes from 1 to
        // 3.
        specify(edit, 1, "3")
        saved(edit, "Quality standard updated successfully")
        // `standard` was fetched before the edit and is not re-queried, so these checks expect the
        // store to change that same object rather than add a new one.
        assertEquals("FAQ Wheat 2026", standard.str("name"))
        assertEquals("3", standard.getAsJsonArray("specification")[1].asJsonObject.str("require"))
        // The edit's result is passed back to the details screen, which must show the new title at
        // once and stay open.
        returnResult(edit, details)
        assertEquals("FAQ Wheat 2026", details.findViewById<TextView>(R.id.txt_title).text.toString())
        assertFalse(details.isFinishing)
    }
}
