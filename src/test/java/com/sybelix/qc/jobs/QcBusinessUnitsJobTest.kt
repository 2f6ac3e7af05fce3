/*
 * Walks the QC app's business-unit screens end to end under Robolectric. Location, geocoder and
 * map classes are shadowed, and the Google location and maps packages are instrumented so those
 * shadows take effect. Each test opens the app, sets up location access and opens Business Units
 * from the navigation drawer. It moves between activities with follow, returnResult and back, and
 * uses settle to wait for work that finishes later. Assertions read the screens' bindings, toasts
 * and dialogs, and the businessUnits records that end up in storage.
 */
package com.sybelix.qc.jobs

import android.view.View
import android.widget.TextView
import backend.json
import com.google.gson.JsonObject
import backend.obj
import backend.str
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.api
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.loginOverHttp
import com.sybelix.common.ui.activities.settle
import com.sybelix.qc.HostGeocoder
import com.sybelix.qc.HostLocation
import com.sybelix.qc.HostMap
import com.sybelix.qc.R
import com.sybelix.qc.back
import com.sybelix.qc.follow
import com.sybelix.qc.hostLocation
import com.sybelix.qc.hostLocationNotAllowed
import com.sybelix.qc.answerLocationPrompt
import com.sybelix.qc.openQc
import com.sybelix.qc.returnResult
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitActivity
import com.sybelix.qc.ui.addLocation.AddLocationActivity
import com.sybelix.qc.ui.businessUnitDetails.BusinessUnitDetailsActivity
import com.sybelix.qc.ui.businessUnits.BusinessUnitsActivity
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.sybelix.qc.inert
import java.lang.reflect.Proxy
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Business units: add one with a contact address chosen from the owner's address book and its place picked on the map, see it listed, open its details. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostLocation::class, HostGeocoder::class, HostMap::class], instrumentedPackages = ["com.google.android.gms.location", "com.google.android.gms.maps"])
class QcBusinessUnitsJobTest {

    /**
     * The full add flow. The contact address is picked in AddressActivity and the position is
     * confirmed in AddLocationActivity. The saved unit is then checked in storage, in the list and
     * on its details screen.
     */
    @Test
    fun addAUnitWithItsContactAddressAndLocationThenListAndOpenIt() {
        val qc = openQc()
        // Location access is set up before any screen that needs it is opened.
        hostLocation()
        // An address the owner keeps in their address book.
        StandIn.backend.userFor(qc.business.str("mobile")!!).add("address", json(listOf(obj("_id" to "a1", "label" to "Yard office",
            "addressLine1" to "7 Grain Market", "addressLine2" to "Siyaganj", "city" to "Indore", "state" to "Madhya Pradesh", "pincode" to 452007,
            "landmark" to "", "defaultFlag" to false))))
        // Opens Business Units through its drawer menu item, just as a tap on the item would.
        qc.main.binding.navViewQc.menu.performIdentifierAction(R.id.nav_qc_business_units, 0)
        val units = follow(BusinessUnitsActivity::class.java)
        // The business name loads asynchronously, so the test waits for it before reading the
        // status button.
        settle { units.binding.businessName.text == "Asha Agro Foods" }
        assertEquals("Active", units.binding.btnStatus.text)
        units.binding.btnAddBusinessUnit.performClick()
        val add = follow(AddBusinessUnitActivity::class.java)
        add.binding.inputName.setText("Indore Yard")
        add.binding.inputUnitCode.setText("WH-01")
        // Opens the address book. The chosen address comes back to the add screen through the
        // activity result that returnResult delivers.
        add.binding.txtSelectAddress.performClick()
        val book = follow(AddressActivity::class.java)
        val saved = book.findViewById<RecyclerView>(com.sybelix.common.R.id.address_rv)
        // Exactly one saved row is expected: the address put on the owner's record above.
        settle { saved?.childCount == 1 }
        saved.getChildAt(0).performClick()
        // Tapping a row finishes AddressActivity with its result. The test waits for that before
        // handing the result to the add screen.
        settle { book.isFinishing }
        returnResult(book, add)
        add.binding.btnAddLocation.performClick()
        val location = follow(AddLocationActivity::class.java)
        // Confirms the location straight away, without using the place search.
        location.binding.btnAddLocation.performClick()
        returnResult(location, add)
        // The contact address joins the first address line, the second address line and the city,
        // each followed by a comma and a newline. State and pincode come last, joined by " - ".
        // The label "Yard office" and the empty landmark are not shown.
        assertEquals("7 Grain Market,\nSiyaganj,\nIndore,Madhya Pradesh - 452007", add.binding.inputContactAddress.text.toString())
        add.binding.btnAddBusinessUnit.performClick()
        // Saving shows a dialog, and its button must be pressed before the add screen finishes.
        settle { ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButton).performClick()
        settle { add.isFinishing }
        // Expects exactly one business unit stored for this business.
        val unit = qc.store.where("businessUnits") { it.str("businessId") == qc.business.str("_id") }.single()
        assertEquals("WH-01", unit.str("businessUnitCode"))
        assertEquals(listOf("7 Grain Market", "Siyaganj", "Indore"), unit.getAsJsonObject("address").let { a -> listOf("addressLine1", "addressLine2", "city").map { a.str(it) } })
        // The location is stored as an array whose first entry keeps lat as a string.
        assertEquals("22.7196", unit.getAsJsonArray("location")[0].asJsonObject.str("lat"))

        // Back on the list screen, the new unit is expected in the first row.
        back(units)
        val row = units.binding.recyclerViewBusinessUnit.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Indore Yard", row.findViewById<TextView>(R.id.txt_unit_name).text)
        row.performClick()
        val details = follow(BusinessUnitDetailsActivity::class.java)
        settle { details.binding.textFifth.text == "Indore Yard" }
        assertEquals("Code : WH-01", details.binding.textField.text)
        // The details screen lists the second address line before the first, unlike the add
        // screen's contact address. The city, state and pincode line is the same on both.
        assertEquals("Siyaganj,\n7 Grain Market,\nIndore,Madhya Pradesh - 452007", details.binding.textThird.text.toString())
        // No missing-location toast is expected, because a location was saved with the unit.
        assertFalse(ShadowToast.showedToast("Business unit's location not available"))
        assertEquals("Active", details.binding.primaryButton.text)
    }

    /**
     * Only the approximate permission is granted. The add screen is expected to refuse with a
     * toast and start no activity for a result.
     */
    @Test
    fun allowingOnlyTheApproximateLocationRefusesTheMap() {
        val qc = openQc()
        hostLocationNotAllowed()
        qc.main.binding.navViewQc.menu.performIdentifierAction(R.id.nav_qc_business_units, 0)
        val units = follow(BusinessUnitsActivity::class.java)
        settle { units.binding.businessName.text == "Asha Agro Foods" }
        units.binding.btnAddBusinessUnit.performClick()
        val add = follow(AddBusinessUnitActivity::class.java)
        add.binding.btnAddLocation.performClick()
        // Answers the location prompt by granting only ACCESS_COARSE_LOCATION.
        add.answerLocationPrompt(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        // The map screen, which needs the precise location, is not opened to wait for it forever.
        assertEquals("Location permission refused", ShadowToast.getTextOfLatestToast())
        // Nothing was started for a result, so AddLocationActivity was never opened.
        assertEquals(null, shadowOf(add).nextStartedActivityForResult)
    }

    /**
     * The place search callback is invoked directly with a built Place, as if the user had picked
     * a city.
     */
    @Test
    fun aCityChosenInTheMapSearchIsTheLocationHandedBack() {
        val qc = openQc()
        hostLocation()
        qc.main.binding.navViewQc.menu.performIdentifierAction(R.id.nav_qc_business_units, 0)
        val units = follow(BusinessUnitsActivity::class.java)
        settle { units.binding.businessName.text == "Asha Agro Foods" }
        units.binding.btnAddBusinessUnit.performClick()
        follow(AddBusinessUnitActivity::class.java).binding.btnAddLocation.performClick()
        val location = follow(AddLocationActivity::class.java)
        // The autocomplete fragment is found by its container id in AddLocationActivity's layout.
        val search = location.supportFragmentManager.findFragmentById(R.id.place_autocomplete_fragment) as AutocompleteSupportFragment
        // The search hands back the chosen city with the fields the screen asked for, as the Places search does.
        search.placeSelectionListener!!.onPlaceSelected(Place.builder().setDisplayName("Bhopal")
            .apply { if (Place.Field.LOCATION in search.placeFields) setLocation(LatLng(23.2599, 77.4126)) }.build())
        // A location is set on the place only if the screen asked for Place.Field.LOCATION.
        // Without that field the place has no position, and the latitude check below fails.
        location.binding.btnAddLocation.performClick()
        // The delta of 0.0 demands the exact latitude. The 0.0 default would also fail the check
        // if no Latitude extra had been set.
        assertEquals(23.2599, shadowOf(location).resultIntent.getDoubleExtra("Latitude", 0.0), 0.0)
    }

    /**
     * Hands the activity a GoogleMap whose delegate is a dynamic proxy, then picks a place. It
     * expects one marker and one camera move, both at the chosen position.
     */
    @Test
    fun aCityChosenInTheMapSearchIsShownOnTheMap() {
        val qc = openQc()
        hostLocation()
        qc.main.binding.navViewQc.menu.performIdentifierAction(R.id.nav_qc_business_units, 0)
        val units = follow(BusinessUnitsActivity::class.java)
        settle { units.binding.businessName.text == "Asha Agro Foods" }
        units.binding.btnAddBusinessUnit.performClick()
        follow(AddBusinessUnitActivity::class.java).binding.btnAddLocation.performClick()
        val location = follow(AddLocationActivity::class.java)
        // A map that notes where markers are drawn and where the camera is moved, handed over as the map fragment does.
        val drawn = mutableListOf<Any?>()
        // Every proxied call is forwarded to this delegate after the calls of interest are noted,
        // so calls made through GoogleMap still get its return values.
        val blank = inert(IGoogleMapDelegate::class.java)
        location.onMapReady(GoogleMap(Proxy.newProxyInstance(IGoogleMapDelegate::class.java.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, method, args ->
            if (method.name == "addMarker") drawn += (args!![0] as MarkerOptions).position
            // moveCamera receives an IObjectWrapper. The object inside it is recorded, and the
            // assertion expects that object to equal the chosen LatLng.
            if (method.name == "moveCamera") drawn += ObjectWrapper.unwrap<Any>(args!![0] as IObjectWrapper)
            method.invoke(blank, *(args ?: arrayOf()))
        } as IGoogleMapDelegate))
        // Clears whatever onMapReady drew, so only the effects of the place selection are
        // compared.
        drawn.clear()
        val search = location.supportFragmentManager.findFragmentById(R.id.place_autocomplete_fragment) as AutocompleteSupportFragment
        search.placeSelectionListener!!.onPlaceSelected(Place.builder().setDisplayName("Bhopal").setLocation(LatLng(23.2599, 77.4126)).build())
        // The expected order is the marker's position first and then the camera target, both at
        // the chosen coordinates.
        assertEquals(listOf(LatLng(23.2599, 77.4126), LatLng(23.2599, 77.4126)), drawn)
    }

    /**
     * The address here has no landmark key at all, and the edit must still be saved.
     */
    @Test
    fun aUnitWhoseAddressHasNoLandmarkCanBeEdited() {
        val unit = editedUnit(obj("label" to "Yard office", "addressLine1" to "7 Grain Market", "addressLine2" to "Siyaganj",
            "city" to "Indore", "state" to "Madhya Pradesh", "pincode" to 452007))
        // The stored code is the edited one, so the update went through for an address without a
        // landmark.
        assertEquals("WH-02", unit.str("businessUnitCode"))
    }

    /**
     * The district sent with the unit is expected to survive the edit unchanged, alongside the new
     * code.
     */
    @Test
    fun updatingAUnitKeepsTheDistrictOfItsAddress() {
        val unit = editedUnit(obj("label" to "Yard office", "addressLine1" to "7 Grain Market", "addressLine2" to "Siyaganj",
            "district" to "Indore", "city" to "Indore", "state" to "Madhya Pradesh", "pincode" to 452007, "landmark" to "Yard gate"))
        assertEquals("WH-02", unit.str("businessUnitCode"))
        assertEquals("Indore", unit.getAsJsonObject("address").str("district"))
    }

    /** A unit with [address] is made over the API, then its code is changed to WH-02 from its details' edit menu; the unit as stored after. */
    private fun editedUnit(address: JsonObject): JsonObject {
        val qc = openQc()
        hostLocation()
        // The unit is created over the HTTP API with a login for the business's mobile number, not
        // through the add screen, so the address carries only the fields given here.
        api("POST", "business_unit", loginOverHttp(qc.business.str("mobile")!!), obj("name" to "Indore Yard", "businessUnitCode" to "WH-01",
            "businessId" to qc.business.str("_id"), "address" to address, "location" to listOf(obj("lat" to "22.7196", "long" to "75.8577"))))
        qc.main.binding.navViewQc.menu.performIdentifierAction(R.id.nav_qc_business_units, 0)
        val units = follow(BusinessUnitsActivity::class.java)
        // Waits until the list has bound its first row before tapping it.
        settle { units.binding.recyclerViewBusinessUnit.findViewHolderForAdapterPosition(0) != null }
        units.binding.recyclerViewBusinessUnit.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = follow(BusinessUnitDetailsActivity::class.java)
        settle { details.binding.textFifth.text == "Indore Yard" }
        // Opens the edit screen from the details screen's options menu item.
        shadowOf(details).clickMenuItem(R.id.action_edit_unit)
        val edit = follow(AddBusinessUnitActivity::class.java)
        edit.binding.inputUnitCode.setText("WH-02")
        edit.binding.btnAddBusinessUnit.performClick()
        // The edit screen's dialog marks the end of the update. Unlike the add flow, its button is
        // not pressed before storage is read.
        settle { ShadowDialog.getLatestDialog() != null }
        return qc.store.where("businessUnits") { it.str("businessId") == qc.business.str("_id") }.single()
    }
}
