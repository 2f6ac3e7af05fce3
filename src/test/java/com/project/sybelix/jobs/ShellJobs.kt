package com.project.sybelix.jobs

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import backend.obj
import backend.str
import com.google.gson.JsonObject
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.signIn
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

/** Logs a returning business owner in through the app's login, with businesses named [names]; returns the user. */
fun signInOwner(vararg names: String): JsonObject {
    lateinit var owner: JsonObject
    signIn(prepare = { user ->
        owner = user
        user.addProperty("isNewUser", false)
        user.addProperty("firstName", "Asha")
        user.addProperty("lastName", "Patil")
        user.addProperty("userType", "Business Owner")
        names.forEach { businessOf(user, it) }
    })
    return owner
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
