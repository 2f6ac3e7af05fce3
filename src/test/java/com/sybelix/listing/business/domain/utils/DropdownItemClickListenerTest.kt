/*
 * Checks under Robolectric that clicking a dropdown field opens an alert dialog whose list has the
 * field's current text pre-checked, and that tapping a row writes that option back and dismisses
 * the dialog. The dialog is found through ShadowDialog after onClick, so the click must come
 * first.
 */
package com.sybelix.listing.business.domain.utils

import android.view.ContextThemeWrapper
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import app.form.model.FieldValidationsModel
import app.form.model.FormComponentModel
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DropdownItemClickListenerTest {

    /**
     * Wraps the application in a MaterialComponents theme so the Material text view below can be
     * built from this context.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light
    )
    private val field = FormComponentModel(
        "unit", "Unit", null, "Pick a unit", "dropdown", FieldValidationsModel(true, null, null, null, null),
        "unitField", null, null, null, null, null, emptyList()
    )

    @Test
    fun theDropdownOffersItsOptionsWithTheCurrentValueChecked_andAPickIsWrittenBack() {
        // Passing false to setText turns off filtering, so no suggestion popup opens alongside the
        // dialog; "Ton" is option index 2.
        val target = MaterialAutoCompleteTextView(context).apply { setText("Ton", false) }
        DropdownItemClickListener(target, arrayListOf("Kg", "Quintal", "Ton"), field, 0).onClick(target)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list: ListView = dialog.listView
        // Index 2 is checked because the field's text "Ton" is the third option in the list handed
        // to the listener.
        assertEquals(2, list.checkedItemPosition)

        // Simulates a tap on row 1, "Quintal", using the adapter's own view for that row.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1L)
        assertEquals("Quintal", target.text.toString())
        // The same tap that writes the value must also dismiss the dialog.
        assertEquals(false, dialog.isShowing)
    }
}
