/*
 * Top-level UI and formatting helpers: toasts, lifecycle-aware Flow collection, keyboard hiding,
 * input error watchers, local date/time text, currency and address formatting, error-message
 * mapping, language code mapping and click throttling. The functions keep no shared state. All
 * date helpers go through getLocalDateTime, both keyboard helpers go through hideKeyboardFromView,
 * and makeTextClickable attaches ClickableLinkSpan instances to the view's text.
 */
package com.sybelix.common.business.domain.utils

import android.app.Activity
import android.content.Context
import android.location.Location
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.networkException.NoConnectivityException
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Random
import java.util.regex.Pattern

/**
 * Does nothing for null or empty text, so the empty string from getSilentErrorMessage produces no
 * toast.
 */
fun Context.showShortToast(text:String?) {
    if (!text.isNullOrEmpty())
       Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}

/**
 * Has the same empty-text guard as showShortToast and differs only in the Toast duration constant
 * it passes.
 */
fun Context.showLongToast(text:String?) {
    if (!text.isNullOrEmpty())
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * Collection starts each time the lifecycle reaches STARTED and is cancelled when it drops below
 * it. collectLatest cancels an unfinished collect call when a newer value arrives. Each call adds
 * another collector, so call it once, for example in onCreate.
 */
fun <T> AppCompatActivity.collectLatestFlow(flow: Flow<T>, collect: suspend (T) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatest(collect)
        }
    }
}

/**
 * Follows the fragment's own lifecycle, not its view lifecycle.
 */
fun <T> Fragment.collectLatestFlow(flow: Flow<T>, collect: suspend (T) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatest(collect)
        }
    }
}

/**
 * Has no repeatOnLifecycle, so it keeps collecting while the activity is stopped, until
 * lifecycleScope is cancelled on destroy.
 */
fun <T> AppCompatActivity.collectLatestFlow2(flow: StateFlow<T>, collect: suspend (T) -> Unit) {
    lifecycleScope.launch {
        flow.collectLatest(collect)
    }
}

fun AlertDialog.dimDialogBackground() {
    // Requires the dialog to have a window; a null window throws here.
    val layoutParams = window!!.attributes
    layoutParams.dimAmount = 0.7f
    window!!.attributes = layoutParams
}

/**
 * This and addEditTextErrorWatcher differ only in the integer passed to
 * TextInputErrorClearWatcher.
 */
fun addAutoCompleteErrorWatcher(textInputLayout: TextInputLayout,autoCompleteTextView: MaterialAutoCompleteTextView) {
    autoCompleteTextView.addTextChangedListener(TextInputErrorClearWatcher(textInputLayout, 0))
}

fun addEditTextErrorWatcher(textInputLayout: TextInputLayout,dropDownEditText: TextInputEditText) {
    dropDownEditText.addTextChangedListener(TextInputErrorClearWatcher(textInputLayout, 1))
}

/**
 * Returns the distance in meters, as computed by Location.distanceTo.
 */
fun distanceBetween(latitudeA: Double, longitudeA: Double,latitudeB: Double, longitudeB: Double):Float{
    val locationA = Location("locationA")
    locationA.latitude = latitudeA
    locationA.longitude = longitudeA

    val locationB = Location("locationA")
    locationB.latitude = latitudeB
    locationB.longitude = longitudeB

    return locationA.distanceTo(locationB)
}

/**
 * Parses an ISO-8601 date-time with an offset or a trailing Z and moves the same instant into the
 * device zone, so 10:00Z reads as 15:30 in a +05:30 zone. Input without an offset throws
 * DateTimeParseException, and none of the callers catch it.
 */
private fun getLocalDateTime(date:String):ZonedDateTime{
    return OffsetDateTime.parse(date).toZonedDateTime()
        .withZoneSameInstant(ZoneId.systemDefault()) //Local Time
}

/**
 * The result comes only from zonedDateTime. The sdf.parse result is discarded, so its failure just
 * prints a stack trace. The pattern uses a 12-hour clock with an AM/PM marker.
 */
fun toLocalDateTimeText(date: String): String {
    val zonedDateTime = getLocalDateTime(date)
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a")
    try {
        sdf.parse(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return zonedDateTime.format(formatter).toString()
}

/**
 * Follows toLocalDateTimeText but keeps only the 12-hour time.
 */
fun toLocalTimeText(date: String):String{
    val zonedDateTime = getLocalDateTime(date)
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    val formatter = DateTimeFormatter.ofPattern("hh:mm a")
    try {
        sdf.parse(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return zonedDateTime.format(formatter).toString()
}

/**
 * Groups thousands and forces two decimals, so 1234567.5 becomes "₹ 1,234,567.50" and 0 becomes "₹
 * 0.00".
 */
fun formatRupees(number: Number): String {
    val formatter = DecimalFormat("#,##0.00")
    val formattedAmount = formatter.format(number)
    return "\u20B9 $formattedAmount"
}

/**
 * Follows toLocalDateTimeText but uses a month-abbreviation date, with names from the default
 * locale.
 */
fun toLocalDateText(date: String):String{
    val zonedDateTime = getLocalDateTime(date)
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")
    try {
        sdf.parse(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return zonedDateTime.format(formatter).toString()
}

/**
 * For "12 Main St, Park Area, City, State" the parts after the split are 4; the last three are
 * Park Area, City and State, so the result is "Park Area, City". Input with fewer than 3 parts
 * comes back unchanged, newlines included.
 */
fun shortenAddress(address: String): String {
    val newAddress = address.replace("\n","").split(",").map { it.trim() }
    // Keeps the first two of the last three parts
    return if (newAddress.size < 3) address else newAddress.takeLast(3).let { "${it[0]}, ${it[1]}" }
}

/**
 * Offline errors map to a fixed message. Any other error keeps only an exact "Access denied"
 * message after trimming; a null message gives "Something went wrong".
 */
fun getErrorMessage(e: Throwable) = when (e) {
    is NoConnectivityException -> {
        "No Internet Connection"
    }
    else -> {
        if(e.message?.trim() == "Access denied")
            "Access denied"
        else
            "Something went wrong"
    }
}

/**
 * Same mapping as getErrorMessage, except offline errors give an empty string so callers can stay
 * silent.
 */
fun getSilentErrorMessage(e: Throwable) = when (e) {
    is NoConnectivityException -> {
        ""
    }
    else -> {
        if(e.message?.trim() == "Access denied")
            "Access denied"
        else
            "Something went wrong"
    }
}
/**
 * Null and unknown codes both fall back to "English".
 */
fun languageNameFromCode(language: String?) = when(language) {
    "en" -> "English"
    "hi" -> "Hindi"
    else -> "English"
}

/**
 * Matching is case-sensitive, so "hindi" maps to "en".
 */
fun languageCodeFromName(ln: String) = when(ln) {
    "English" -> "en"
    "Hindi" -> "hi"
    else -> "en"
}

fun languageDisplayName(language: String?): String = languageNameFromCode(language)

/**
 * When nothing has focus, it falls back to a new View that is not attached to any window.
 */
fun Activity.hideActivityKeyboard() {
    hideKeyboardFromView(currentFocus ?: View(this))
}

/**
 * Returns a value from 0 to 99999 inclusive.
 */
fun randomNumber(): Int {
    val random = Random()
    val randomNumber = random.nextInt(100000)
    return randomNumber
}


/**
 * Runs the action only if at least 1000 ms have passed, or if the clock went backwards. With
 * lastClick 5000, a click at 5999 is dropped and one at 6000 runs. The caller must store the time
 * passed to the action as the next lastClick.
 */
fun throttleClick(lastClick: Long, action: (Long) -> Unit) {
    val currentTime = System.currentTimeMillis()
    if (currentTime < lastClick || currentTime >= lastClick + 1000) {
        action.invoke(currentTime)
    }
}

/**
 * To hide keyboard
 */
fun Context.hideKeyboardFromView(view: View) {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * To hide keyboard from fragment
 */
fun Fragment.hideFragmentKeyboard() {
    // Does nothing when the fragment has no view or is not attached to an activity.
    view?.let { fragmentView -> activity?.let { it.hideKeyboardFromView(fragmentView) } }
}

/**
 * The lookahead rejects strings made only of zeros, so the negated match is true for "" and "000"
 * and false for "0.0" or "10".
 */
fun isEmptyOrZero(text: String): Boolean {
    val pattern = Pattern.compile("^(?!0*\$).*\$")
    val matcher = pattern.matcher(text)
    return !matcher.matches()
}

fun toLocalDateTextDayFirst(date: String): String {
    val zonedDateTime = getLocalDateTime(date)
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    val sdfD = SimpleDateFormat("dd-MM-yyyy")
    val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a")
    try {
        sdf.parse(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return zonedDateTime.format(formatter).toString()
}

fun formatAddress(address: Address): String {
    // A null or empty landmark adds no line.
    val lm = address.landmark ?: ""
    // A landmark "Gate" yields "\nGate," and sits between the area line and the city line.
    val landmark = if(lm.isEmpty()) "" else "${"\n$lm"},"
    // With line1 A, area B, no landmark, city C, state D and pincode P, the result is "A, \nB, \nC
    // , D, \nPin: P".
    return "${address.line1}, \n${address.area}, $landmark${"\n"}${address.city} , ${address.state}, \nPin: ${address.pincode}"
}

/**
 * Spans every occurrence of clickText. The search restarts one character past each match, so
 * overlapping matches count: "aa" in "aaa" is spanned at 0 and 1. If clickText is absent, the text
 * is left untouched.
 */
fun MaterialTextView.makeTextClickable(clickText:String, action: View.OnClickListener) {
    val termText = clickText
    val str = text.toString()
    var i = str.indexOf(termText)
    val spannableString = SpannableString(text);
    var j = 0
    while (j < str.length && (i != -1)) {
        i = str.indexOf(termText, j)
        if (i == -1) {
            break
        }

        // Each occurrence needs its own span, a span object can only be attached once
        spannableString.setSpan(ClickableLinkSpan(action,this), i, (i + termText.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Runs on every match but sets the same growing spannable each time. LinkMovementMethod is
        // needed for taps to reach the ClickableSpan.
        setText(spannableString, TextView.BufferType.SPANNABLE);
        movementMethod = LinkMovementMethod.getInstance()

        j = i + 1
    }
}
