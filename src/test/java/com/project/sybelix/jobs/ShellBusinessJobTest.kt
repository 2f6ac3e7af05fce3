package com.project.sybelix.jobs

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.str
import com.project.sybelix.R
import com.project.sybelix.ui.businessOnboard.BusinessOnboardActivity
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsActivity
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Business onboarding creates a business that my businesses then lists, with its details, which its edit changes. */
@RunWith(RobolectricTestRunner::class)
class ShellBusinessJobTest {

    @Test
    fun onboardedBusinessIsListedWithItsDetails() {
        val (user, launchpad) = newUser("Asha", "Patil", "asha@farm.example")
        // Home's profile card opens the steps left; a new user has no business yet.
        launchpad.tab(R.id.nav_home)
        // Once sixth_text has text, home has loaded the profile, so the clicks below act on a
        // filled card.
        settle { launchpad.findViewById<TextView>(R.id.sixth_text).text.isNotEmpty() }
        launchpad.findViewById<View>(R.id.toggle_button_qc_report).performClick()
        // performClick fires even on a hidden view, so the card's visibility is asserted before
        // tapping it.
        launchpad.findViewById<View>(R.id.card_view_add_business).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        val listScreen = openNext(MyBusinessesActivity::class.java)

        // The address comes from chooseAddress's added one (Warehouse, Plot 7, MIDC, Satpur,
        // Nashik, 422007), since addingAddress defaults to true.
        val business = onboardBusiness(listScreen, "Sahyadri Grains", 2012)
        assertEquals(user.str("_id"), business.str("userId"))
        assertEquals(2012, business.get("dateOfIncorporation").asInt)
        // The pincode typed as 422007 is read back from the store as a string.
        assertEquals("422007", business.getAsJsonObject("address").str("pincode"))

        val rows = listScreen.get().findViewById<RecyclerView>(R.id.recycler_view)
        rows.row(0).performClick()
        val detailsScreen = openNext(MyBusinessesDetailsActivity::class.java)
        val details = detailsScreen.get()
        settle { details.findViewById<TextView>(R.id.tv_business_name).text.isNotEmpty() }
        assertEquals("Sahyadri Grains", details.findViewById<TextView>(R.id.tv_business_name).text.toString())
        // The shown address joins line one, area, city, state and pincode with commas; the label
        // Warehouse is left out.
        assertEquals("Plot 7, MIDC, Satpur, Nashik, Maharashtra, 422007", details.findViewById<TextView>(R.id.tv_address).text.toString())

        // Its edit opens the business form on the business; the new description is stored and shown on return.
        details.findViewById<View>(R.id.btn_edit_business).performClick()
        // Opened from details, the form comes filled with the stored business, so only the
        // description is changed.
        val form = openNext(BusinessOnboardActivity::class.java).get()
        assertEquals("Sahyadri Grains", form.findViewById<EditText>(R.id.txt_company_name).text.toString())
        form.findViewById<EditText>(R.id.txt_profile_description).setText("Rice and millets from Nashik")
        // The terms box is clicked again, as onboardBusiness does, before submitting.
        form.findViewById<CheckBox>(R.id.cbx_terms_policy).performClick()
        form.findViewById<View>(R.id.btn_onboard_business).performClick()
        inDialog(R.id.dialogButton).performClick()
        assertEquals(true, form.isFinishing)
        // These three reads show the edit stored the new description while keeping the year and
        // the address label.
        assertEquals("Rice and millets from Nashik", StandIn.backend.store.get("businesses", business.str("_id")).str("description"))
        assertEquals(2012, StandIn.backend.store.get("businesses", business.str("_id")).get("dateOfIncorporation").asInt)
        assertEquals("Warehouse", StandIn.backend.store.get("businesses", business.str("_id")).getAsJsonObject("address").str("label"))
        // Pausing and resuming details makes it show the stored record again; settle waits until
        // the new description appears.
        detailsScreen.pause().resume()
        settle { details.findViewById<TextView>(R.id.tv_description).text.startsWith("Rice") }
        assertEquals("Rice and millets from Nashik", details.findViewById<TextView>(R.id.tv_description).text.toString())
    }

    @Test
    fun onlyTheTickedModulesAreSaved() {
        val (_, launchpad) = newUser("Asha", "Patil", "asha@farm.example")
        launchpad.tab(R.id.nav_profile).requireView().findViewById<View>(R.id.btn_businesses).performClick()
        // The fill clicks cbx_trading once after the address is chosen.
        val business = onboardBusiness(openNext(MyBusinessesActivity::class.java), "Sahyadri Grains") { form ->
            form.findViewById<CheckBox>(R.id.cbx_trading).performClick()
        }
        // Trading is missing from the saved businessType, so that single click left it unticked.
        assertEquals(listOf("Listings", "Quality Control"), business.getAsJsonArray("businessType").map { it.asString })
    }
}
