package com.project.sybelix.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.str
import com.project.sybelix.R
import com.project.sybelix.ui.adListing.AdListingActivity
import com.project.sybelix.ui.businessOnboard.BusinessOnboardActivity
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsActivity
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.signIn
import com.sybelix.common.ui.activities.startScreen
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 4: business onboarding creates a business that my businesses then lists, its details and its ad listing. */
@RunWith(RobolectricTestRunner::class)
class ShellBusinessJobTest {

    private fun <T : Activity> open(screen: Class<T>): ActivityController<T> {
        val intent = nextScreen()!!
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup()
    }

    @Test
    fun onboardedBusinessIsListedWithItsDetailsAndGetsAnAdBanner() {
        lateinit var userId: String
        signIn(prepare = { userId = it.str("_id")!!; it.addProperty("isNewUser", false) })
        val launchpad = startScreen(LaunchpadActivity::class.java)
        launchpad.findViewById<View>(R.id.card_view_add_business).performClick()
        val listScreen = open(MyBusinessesActivity::class.java)
        val list = listScreen.get()
        settle()
        list.findViewById<View>(R.id.action_button).performClick()

        val form = open(BusinessOnboardActivity::class.java).get()
        form.findViewById<EditText>(R.id.txt_company_name).setText("Sahyadri Grains")
        form.findViewById<EditText>(R.id.txt_profile_description).setText("Wheat and pulses from Nashik")
        form.findViewById<View>(R.id.btn_year).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<NumberPicker>(R.id.picker_year).value = 2012
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_filter).performClick()
        form.findViewById<View>(R.id.txt_select_billing_address).performClick()
        settle()
        val addressScreen = shadowOf(form).nextStartedActivityForResult
        val address = Address("Warehouse", "Nashik", "Plot 7, MIDC", "Satpur", "Nashik", "Maharashtra", 422007, "", true, "a1")
        shadowOf(form).receiveResult(addressScreen.intent, 80, Intent().putExtra("address", address))
        form.findViewById<CheckBox>(R.id.cbx_terms_policy).isChecked = true
        form.findViewById<View>(R.id.btn_onboard_business).performClick()
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialogButton) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButton).performClick()

        val business = StandIn.backend.store.where("businesses") { it.str("userId") == userId }.single()
        assertEquals("Sahyadri Grains", business.str("displayName"))
        assertEquals(2012, business.get("dateOfIncorporation").asInt)
        assertEquals("422007", business.getAsJsonObject("address").str("pincode"))

        listScreen.pause().resume()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        settle { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = open(MyBusinessesDetailsActivity::class.java).get()
        settle { details.findViewById<TextView>(R.id.tv_business_name).text.isNotEmpty() }
        assertEquals("Sahyadri Grains", details.findViewById<TextView>(R.id.tv_business_name).text.toString())
        assertEquals("Plot 7, MIDC, Satpur, Nashik, Maharashtra, 422007", details.findViewById<TextView>(R.id.tv_address).text.toString())

        val ad = startScreen(AdListingActivity::class.java)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        ad.findViewById<View>(R.id.img_banner).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_gallery).performClick()
        val picked = Uri.parse("content://gallery.picker/images/7")
        shadowOf(ad.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(ad).receiveResult(shadowOf(ad).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        ad.findViewById<View>(R.id.btn_submit).performClick()
        settle { ad.isFinishing }
        assertEquals("Banner uploaded", ShadowToast.getTextOfLatestToast())
        val banner = StandIn.backend.store.where("banners") { it.str("businessId") == business.str("_id") }.single()
        assertEquals(4, java.net.URL(banner.str("bannerImage")).readBytes().size)
    }
}
