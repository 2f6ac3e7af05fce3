package com.project.sybelix.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.obj
import backend.str
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.project.sybelix.R
import com.project.sybelix.ui.businessOnboard.BusinessOnboardActivity
import com.project.sybelix.ui.intro.IntroActivity
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.personalInfo.PersonalInfoActivity
import com.project.sybelix.ui.splash.SplashScreenActivity
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.signIn
import com.sybelix.common.ui.activities.useStandIn
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/** A business of [user] in the stand-in's store, with the fields the app's create-business request sends. */
fun businessOf(user: JsonObject, name: String): JsonObject = StandIn.backend.store.insert("businesses", obj(
    "logo" to "", "businessType" to listOf("Listing", "Trading", "QC"), "GSTIN" to "", "leagalName" to "",
    "displayName" to name, "description" to "$name, grains and pulses", "dateOfIncorporation" to 2015,
    "address" to obj("label" to "Office", "addressLine1" to "12 Market Road", "addressLine2" to "Ward 4", "district" to "Pune",
        "city" to "Pune", "state" to "Maharashtra", "pincode" to 411001, "landmark" to "Near the mandi"),
    "createdBy" to user.str("_id"), "mobile" to user.str("mobile"), "userId" to user.str("_id"),
    "isActive" to true, "isDeleted" to false, "__v" to 0,
))

/** The screen of class [screen] that the app asks to start next, started with the app's intent. */
fun <T : Activity> openNext(screen: Class<T>): ActivityController<T> {
    var intent: Intent? = null
    settle { nextScreen()?.takeIf { it.component?.className == screen.name }?.also { intent = it } != null }
    assertEquals(screen.name, intent?.component?.className)
    return Robolectric.buildActivity(screen, intent).setup()
}

/**
 * A new user from the launcher: the splash opens the intro, its pages lead to login, the OTP the stand-in printed
 * signs in, and the personal info the app asks a new user for is filled in. Returns the user's record and the
 * launchpad the app then opens.
 */
fun newUser(first: String, last: String, email: String): Pair<JsonObject, LaunchpadActivity> {
    useStandIn()
    Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
    val intro = openNext(IntroActivity::class.java).get()
    repeat(3) { intro.findViewById<View>(R.id.btn_next).performClick() }
    assertEquals(true, intro.isFinishing)
    lateinit var user: JsonObject
    signIn(prepare = { user = it })
    val info = openNext(PersonalInfoActivity::class.java).get()
    info.findViewById<EditText>(R.id.name_input).setText(first)
    info.findViewById<EditText>(R.id.name_input_last).setText(last)
    info.findViewById<EditText>(R.id.email_input).setText(email)
    info.findViewById<View>(R.id.btn_next).performClick()
    settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.txt_maybe_later) != null }
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_maybe_later).performClick()
    return user to openNext(LaunchpadActivity::class.java).get()
}

/** The request the app made for a result from the screen of class [screen] (Robolectric lists every start there), waiting for it. */
fun askedForResult(caller: Activity, screen: Class<*>): ShadowActivity.IntentForResult {
    var asked: ShadowActivity.IntentForResult? = null
    settle {
        generateSequence { shadowOf(caller).nextStartedActivityForResult }
            .firstOrNull { it.intent.component?.className == screen.name }?.also { asked = it } != null
    }
    return asked ?: throw AssertionError("${screen.name} was not started")
}

/** The view [id] of the last showing dialog that holds one, once such a dialog shows. */
fun inDialog(id: Int): View {
    val find = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }?.findViewById<View>(id) }
    settle { find() != null }
    return find()!!
}

/**
 * Chooses the billing address: [picker] opens the address book, where the first address listed is tapped, or, [adding],
 * one is added through its form; the book hands it back and closes, and its result reaches [screen] as Android hands it.
 */
fun chooseAddress(screen: Activity, picker: Int, adding: Boolean = false) {
    screen.findViewById<View>(picker).performClick()
    val asked = askedForResult(screen, AddressActivity::class.java)
    val book = Robolectric.buildActivity(AddressActivity::class.java, asked.intent).setup().get()
    if (adding) {
        settle { book.findViewById<View>(R.id.use_new_address_btn) != null }
        book.findViewById<View>(R.id.use_new_address_btn).performClick()
        settle { book.findViewById<View>(R.id.btn_save_address) != null }
        mapOf(R.id.txt_address_label to "Warehouse", R.id.txt_pin_code to "422007", R.id.txt_city to "Nashik", R.id.txt_state to "Maharashtra",
            R.id.txt_line_one to "Plot 7, MIDC", R.id.txt_area to "Satpur").forEach { (id, text) -> book.findViewById<EditText>(id).setText(text) }
        book.findViewById<View>(R.id.btn_save_address).performClick()
        inDialog(R.id.dialogButton).performClick()
    } else {
        settle { book.findViewById<RecyclerView>(R.id.address_rv) != null }
        book.findViewById<RecyclerView>(R.id.address_rv).row(0).performClick()
    }
    settle { book.isFinishing }
    shadowOf(screen).receiveResult(asked.intent, shadowOf(book).resultCode, shadowOf(book).resultIntent)
}

/**
 * Onboards the business [name] from my businesses ([list]): its add button, the form ([fill] may change it further),
 * the success dialog, and the list in front again, listing it; returns its record.
 */
fun onboardBusiness(list: ActivityController<out Activity>, name: String, year: Int = 2012, addingAddress: Boolean = true,
                    fill: (BusinessOnboardActivity) -> Unit = {}): JsonObject {
    list.get().findViewById<View>(R.id.action_button).performClick()
    val form = openNext(BusinessOnboardActivity::class.java).get()
    form.findViewById<EditText>(R.id.txt_company_name).setText(name)
    form.findViewById<EditText>(R.id.txt_profile_description).setText("$name, wheat and pulses")
    form.findViewById<View>(R.id.btn_year).performClick()
    settle()
    ShadowDialog.getLatestDialog().findViewById<NumberPicker>(R.id.picker_year).value = year
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_filter).performClick()
    chooseAddress(form, R.id.txt_select_billing_address, addingAddress)
    fill(form)
    form.findViewById<CheckBox>(R.id.cbx_terms_policy).performClick()
    form.findViewById<View>(R.id.btn_onboard_business).performClick()
    inDialog(R.id.dialogButton).performClick()
    assertEquals(true, form.isFinishing)
    list.pause().resume()
    val rows = list.get().findViewById<RecyclerView>(R.id.recycler_view)
    settle { (0 until (rows.adapter?.itemCount ?: 0)).any { rows.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.business_name)?.text?.toString() == name } }
    return StandIn.backend.store.where("businesses") { it.str("displayName") == name }.single()
}

/** The tab's fragment the launchpad's graph shows once its bottom navigation item [id] is tapped. */
fun LaunchpadActivity.tab(id: Int): Fragment {
    findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
    settle()
    return shownTab()
}

fun LaunchpadActivity.shownTab(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** The row at [position], scrolled to as a user scrolls the list. */
fun RecyclerView.row(position: Int): View {
    settle { (adapter?.itemCount ?: 0) > position }
    scrollToPosition(position)
    settle { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Picks [name] in the single-choice dialog the app shows and confirms it. */
fun chooseInDialog(name: String) {
    settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    val list = dialog.listView
    val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == name }
    list.performItemClick(null, index, index.toLong())
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    settle()
}

/** Whether [activity] is still up (it did not crash nor finish at once). */
fun isUp(activity: Activity) = !activity.isFinishing && !activity.isDestroyed
