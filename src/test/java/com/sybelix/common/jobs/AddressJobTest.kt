/*
 * Runs the address screens under Robolectric and checks each save both on screen and in the user
 * record StandIn.backend keeps. The first test adds addresses from the profile's address book
 * through fill, one at a time, and then tries one with an empty city. The second opens the book
 * from the personal details editor once for each address field, returns the result with answer,
 * and saves the form only once the last name is set.
 */
package com.sybelix.common.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.sybelix.common.R
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Addresses from the profile: two added and listed; one with an empty required field refused. The
 * personal details form takes a chosen address and refuses an empty last name.
 */
@RunWith(RobolectricTestRunner::class)
class AddressJobTest {

    /**
     * Opens the new-address form, waits for its save button, fills six fields (only the label and
     * city vary) and taps save. The caller deals with whatever follows.
     */
    private fun Activity.fill(label: String, city: String) {
        findViewById<View>(R.id.use_new_address_btn).performClick()
        await { findViewById<View>(R.id.btn_save_address) != null }
        mapOf(R.id.txt_address_label to label, R.id.txt_pin_code to "411001", R.id.txt_city to city, R.id.txt_state to "Maharashtra",
            R.id.txt_line_one to "12 Mill Road", R.id.txt_area to "Camp").forEach { (id, text) -> findViewById<EditText>(id).setText(text) }
        findViewById<View>(R.id.btn_save_address).performClick()
    }

    @Test
    fun twoAddressesAreAddedAndListedAndAnEmptyCityIsRefused() {
        val mobile = StandIn.freshMobile()
        signIn(mobile) { it.addProperty("isNewUser", false) }
        val screen = fromProfile(com.project.sybelix.R.id.btn_addresses)
        for (label in listOf("Home", "Warehouse")) {
            screen.fill(label, "Pune")
            // Each accepted save shows a dialog; after its button, the list must be back on screen
            // before the next address is entered.
            inDialog<View>(R.id.dialogButton).performClick()
            await { screen.findViewById<View>(R.id.address_rv) != null }
        }
        val list = screen.findViewById<RecyclerView>(R.id.address_rv)
        await { list.childCount == 2 }
        // Rows keep the order in which they were added, both on screen and in the stored address
        // array.
        assertEquals(listOf("Home", "Warehouse"), (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.address_label_tv).text.toString() })
        val stored = StandIn.backend.userFor(mobile).getAsJsonArray("address").map { it.asJsonObject.get("label").asString }
        assertEquals(listOf("Home", "Warehouse"), stored)

        // With an empty city the form shows the city error and nothing is stored, so the count
        // stays at two.
        screen.fill("Shop", "")
        // settle is used rather than await because nothing is expected to appear after a refused
        // save.
        settle()
        assertEquals(screen.getString(R.string.text_city_required), screen.findViewById<TextInputLayout>(R.id.input_layout_city).error)
        assertEquals(2, StandIn.backend.userFor(mobile).getAsJsonArray("address").size())
    }

    @Test
    fun theAddressBookHandsAChosenAddressToThePersonalDetails() {
        val mobile = StandIn.freshMobile()
        signIn(mobile) { it.addProperty("isNewUser", false) }
        val details = fromProfile(com.project.sybelix.R.id.btn_personal_info)
        await { details.findViewById<TextView>(R.id.txt_mobile)?.text?.isNotEmpty() == true }
        details.findViewById<View>(R.id.txt_edit_profile).performClick()
        await { details.findViewById<View>(R.id.txt_select_contact_address) != null }

        // A contact address added in the book opened to choose comes back to the form.
        val contact = tap(details, R.id.txt_select_contact_address)
        contact.fill("Home", "Pune")
        inDialog<View>(R.id.dialogButton).performClick()
        contact.answer(details)
        // The contact address text is built from the saved fields: line one and area each end with
        // a comma and a line break, then city, state and pin code follow, for example
        // "Pune,Maharashtra - 411001".
        assertEquals("12 Mill Road,\nCamp,\nPune,Maharashtra - 411001", details.findViewById<TextView>(R.id.input_contact_address).text.toString())

        // A tap on a listed address chooses it as the billing address.
        val billing = tap(details, R.id.txt_select_billing_address)
        val list = billing.findViewById<RecyclerView>(R.id.address_rv)
        await { list.childCount == 1 }
        list.getChildAt(0).performClick()
        billing.answer(details)
        details.findViewById<EditText>(R.id.input_first_name).setText("Ravi")
        // An empty last name is refused on the form; with one the details are saved.
        details.findViewById<View>(R.id.btn_deactivate).performClick()
        settle()
        assertEquals("This field is required", details.findViewById<TextInputLayout>(R.id.edt_last_name).error)
        // While the last name is missing, nothing reaches the backend, so the record has no
        // billingAddress yet.
        assertEquals(false, StandIn.backend.userFor(mobile).has("billingAddress"))
        details.findViewById<EditText>(R.id.input_last_name).setText("Kumar")
        details.findViewById<View>(R.id.btn_deactivate).performClick()
        await { StandIn.backend.userFor(mobile).has("billingAddress") }
        val user = StandIn.backend.userFor(mobile)
        // Both fields hold the single Home address: once added through the contact pick and once
        // chosen from the list.
        assertEquals(listOf("Home", "Home"), listOf("contactAddress", "billingAddress").map { user.getAsJsonObject(it).get("label").asString })
    }
}
