/*
 * Gives the screens one object for toasts, error text, lifecycle-bound flow collection, dialogs,
 * input fields, keyboard, language, number, address and date formatting. Nearly every member
 * forwards straight to the top-level helper of the same package, which is imported under a
 * base-prefixed alias. Without the alias, an unaliased call such as showShortToast inside this
 * object would resolve to the member itself and recurse. Many members are further names for one
 * helper, so changing that helper changes all of them. Only updateBaseConfiguration changes
 * process-wide state: it sets the default Locale, which formatText and formatLabel read
 * afterwards, while the date formatters keep English month and AM/PM names.
 */
package com.sybelix.common.business.domain.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.networkException.NoConnectivityException
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import com.sybelix.common.business.domain.utils.addAutoCompleteErrorWatcher as baseAddAutoCompleteErrorWatcher
import com.sybelix.common.business.domain.utils.addEditTextErrorWatcher as baseAddEditTextErrorWatcher
import com.sybelix.common.business.domain.utils.collectLatestFlow as baseCollectLatestFlow
import com.sybelix.common.business.domain.utils.dimDialogBackground as baseDimDialogBackground
import com.sybelix.common.business.domain.utils.distanceBetween as baseDistanceBetween
import com.sybelix.common.business.domain.utils.formatAddress as baseFormatAddress
import com.sybelix.common.business.domain.utils.formatRupees as baseFormatRupees
import com.sybelix.common.business.domain.utils.getErrorMessage as baseGetErrorMessage
import com.sybelix.common.business.domain.utils.getSilentErrorMessage as baseGetSilentErrorMessage
import com.sybelix.common.business.domain.utils.hideActivityKeyboard as baseHideActivityKeyboard
import com.sybelix.common.business.domain.utils.hideFragmentKeyboard as baseHideFragmentKeyboard
import com.sybelix.common.business.domain.utils.hideKeyboardFromView as baseHideKeyboardFromView
import com.sybelix.common.business.domain.utils.isEmptyOrZero as baseIsEmptyOrZero
import com.sybelix.common.business.domain.utils.languageCodeFromName as baseLanguageCodeFromName
import com.sybelix.common.business.domain.utils.languageDisplayName as baseLanguageDisplayName
import com.sybelix.common.business.domain.utils.languageNameFromCode as baseLanguageNameFromCode
import com.sybelix.common.business.domain.utils.makeTextClickable as baseMakeTextClickable
import com.sybelix.common.business.domain.utils.randomNumber as baseRandomNumber
import com.sybelix.common.business.domain.utils.shortenAddress as baseShortenAddress
import com.sybelix.common.business.domain.utils.showLongToast as baseShowLongToast
import com.sybelix.common.business.domain.utils.showShortToast as baseShowShortToast
import com.sybelix.common.business.domain.utils.throttleClick as baseThrottleClick
import com.sybelix.common.business.domain.utils.toLocalDateText as baseToLocalDateText
import com.sybelix.common.business.domain.utils.toLocalDateTimeText as baseToLocalDateTimeText

/**
 * The helpers of BaseUtils.kt in the form the screens call them: `CommonUtils.name(receiver, ...)`,
 * and, where a screen imports a member, as an extension. Dates are the API's ISO-8601 instants
 * (e.g. "2024-01-05T10:00:00.000Z") shown in the device zone.
 */
object CommonUtils {

    // Toasts. As in BaseUtils, null or empty text shows nothing.
    @JvmStatic fun showShortToast(context: Context, message: String?) = context.baseShowShortToast(message)
    @JvmStatic fun showLongToast(context: Context, message: String?) = context.baseShowLongToast(message)
    /**
     * An Activity is a Context, so this shows the same toast as the Context overload. Kotlin picks
     * this overload for Activity arguments because its parameter type is more specific.
     */
    @JvmStatic fun showLongToast(activity: Activity, message: String?) = activity.baseShowLongToast(message)
    /**
     * This name and the five below it all show the short toast; showErrorToast and showInfoToast
     * look the same as any other short toast.
     */
    @JvmStatic fun showToast(context: Context, message: String?) = context.baseShowShortToast(message)
    @JvmStatic fun showMessage(context: Context, message: String?) = context.baseShowShortToast(message)
    @JvmStatic fun showErrorToast(context: Context, message: String?) = context.baseShowShortToast(message)
    @JvmStatic fun showInfoToast(context: Context, message: String?) = context.baseShowShortToast(message)
    @JvmStatic fun showShortToastError(context: Context, message: String?) = context.baseShowShortToast(message)
    @JvmStatic fun settingAppShowShortToast(context: Context, message: String?) = context.baseShowShortToast(message)

    /** A detached fragment passes a null context: nothing is shown. */
    @JvmStatic fun CommonToast(context: Context?, message: String?) {
        // A null context must not reach Toast.makeText, and an empty message would show a blank
        // toast, so both are checked before anything is built.
        if (context != null && !message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The extension compiles to a JVM method showShortToast(Context, String), the same signature
     * as the static showShortToast above. The JvmName renames it so both can exist, and Kotlin
     * callers still write context.showShortToast(text) once the member is in scope.
     */
    @JvmName("showShortToastExt")
    fun Context.showShortToast(text: String?) = baseShowShortToast(text)

    // Errors
    @JvmStatic fun getErrorMessage(e: Throwable): String = baseGetErrorMessage(e)
    @JvmStatic fun getSilentErrorMessage(e: Throwable): String = baseGetSilentErrorMessage(e)

    /**
     * The exception's own message; a lost connection, or an exception without message, gives the
     * text of getErrorMessage.
     */
    @JvmStatic fun getExceptionMessage(e: Throwable): String =
        if (e is NoConnectivityException || e.message.isNullOrBlank()) baseGetErrorMessage(e) else e.message!!

    // Flows: collected only while the owner is STARTED (see BaseUtils.collectLatestFlow).
    @JvmStatic fun <T> collectLatestFlow(activity: AppCompatActivity, flow: Flow<T>, collect: suspend (T) -> Unit) =
        activity.baseCollectLatestFlow(flow, collect)

    /**
     * This needs its JvmName for the same reason as showShortToastExt: without it, the extension
     * and the static collectLatestFlow would share one JVM signature.
     */
    @JvmName("collectLatestFlowExt")
    fun <T> AppCompatActivity.collectLatestFlow(flow: Flow<T>, collect: suspend (T) -> Unit) =
        baseCollectLatestFlow(flow, collect)

    /**
     * Another name for collectLatestFlow with an activity.
     */
    @JvmStatic fun <T> collectLatest(activity: AppCompatActivity, flow: Flow<T>, collect: suspend (T) -> Unit) =
        activity.baseCollectLatestFlow(flow, collect)

    /**
     * Passes the fragment itself as receiver; which lifecycle is followed is decided by the base
     * helper.
     */
    @JvmStatic fun <T> collectLatestFlowInFragment(fragment: Fragment, flow: Flow<T>, collect: suspend (T) -> Unit) =
        fragment.baseCollectLatestFlow(flow, collect)

    @JvmName("collectLatestFlowInFragmentExt")
    fun <T> Fragment.collectLatestFlowInFragment(flow: Flow<T>, collect: suspend (T) -> Unit) =
        baseCollectLatestFlow(flow, collect)

    /**
     * Another name for collectLatestFlowInFragment.
     */
    @JvmStatic fun <T> collectWithDefaultPatternIn(fragment: Fragment, flow: Flow<T>, collect: suspend (T) -> Unit) =
        fragment.baseCollectLatestFlow(flow, collect)

    /** Unlike the collectLatest forms, each value is collected to the end before the next one. */
    @JvmStatic fun <T> collectLifecycleFlow(owner: LifecycleOwner, flow: Flow<T>, collect: suspend (T) -> Unit) {
        // lifecycleScope is cancelled when the owner is destroyed, which ends this coroutine and
        // the collection with it.
        owner.lifecycleScope.launch {
            // repeatOnLifecycle starts the block each time the owner reaches STARTED and cancels
            // it when the owner falls below, e.g. on onStop. On return to the screen the flow is
            // collected again from its start, so a cold flow runs again and a StateFlow delivers
            // its current value again.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { collect(it) }
            }
        }
    }

    // Dialogs
    @JvmStatic fun dimDialogBackground(dialog: AlertDialog) = dialog.baseDimDialogBackground()
    /**
     * Another name for dimDialogBackground; it applies no other style.
     */
    @JvmStatic fun applyDialogStyle(dialog: AlertDialog) = dialog.baseDimDialogBackground()

    /** The sheet stays open at its height: dragging it down no longer hides it. */
    @JvmStatic fun disableDragging(dialog: BottomSheetDialog) {
        // Outside taps and the back button still follow the dialog's cancelable settings; only
        // dragging is turned off.
        dialog.behavior.isDraggable = false
    }

    // Input fields
    @JvmStatic fun addEditTextErrorWatcher(textInputLayout: TextInputLayout, editText: TextInputEditText) =
        baseAddEditTextErrorWatcher(textInputLayout, editText)

    /**
     * Extension form with the edit text as receiver; the JvmName avoids a JVM signature clash with
     * the static form.
     */
    @JvmName("addEditTextErrorWatcherExt")
    fun TextInputEditText.addEditTextErrorWatcher(textInputLayout: TextInputLayout) =
        baseAddEditTextErrorWatcher(textInputLayout, this)

    @JvmStatic fun addAutoCompleteErrorWatcher(textInputLayout: TextInputLayout, autoCompleteTextView: MaterialAutoCompleteTextView) =
        baseAddAutoCompleteErrorWatcher(textInputLayout, autoCompleteTextView)

    @JvmStatic fun isEmptyOrZero(text: String): Boolean = baseIsEmptyOrZero(text)

    @JvmStatic fun makeTextClickable(textView: MaterialTextView, clickText: String, action: View.OnClickListener) =
        textView.baseMakeTextClickable(clickText, action)

    /**
     * The JvmName is needed for the same signature clash as the other Ext forms.
     */
    @JvmName("makeTextClickableExt")
    fun MaterialTextView.makeTextClickable(clickText: String, action: View.OnClickListener) =
        baseMakeTextClickable(clickText, action)

    @JvmStatic fun throttleClick(lastClick: Long, action: (Long) -> Unit) = baseThrottleClick(lastClick, action)

    // Keyboard
    @JvmStatic fun hideActivityKeyboard(activity: Activity) = activity.baseHideActivityKeyboard()
    @JvmStatic fun hideFragmentKeyboard(fragment: Fragment) = fragment.baseHideFragmentKeyboard()
    /**
     * Another name for hideFragmentKeyboard.
     */
    @JvmStatic fun hideKeyboard(fragment: Fragment) = fragment.baseHideFragmentKeyboard()

    /**
     * Extension form; the JvmName keeps it apart from the static hideFragmentKeyboard(Fragment).
     */
    @JvmName("hideFragmentKeyboardExt")
    fun Fragment.hideFragmentKeyboard() = baseHideFragmentKeyboard()

    @JvmStatic fun hideKeyboardFromView(context: Context, view: View) = context.baseHideKeyboardFromView(view)

    /** hide true hides the keyboard from view's window; false shows it for view. */
    @JvmStatic fun hideSoftInput(context: Context, hide: Boolean, view: View) {
        // getSystemService returns a nullable Object; the as cast throws at once if the service is
        // missing, rather than failing later.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding needs the window token of an attached view; a detached view has no token, and the
        // keyboard stays. showSoftInput only opens the keyboard for a view that holds input focus.
        if (hide) imm.hideSoftInputFromWindow(view.windowToken, 0) else imm.showSoftInput(view, 0)
    }

    // Languages: "English" <-> "en", "Hindi" <-> "hi"; anything else is English.
    @JvmStatic fun languageNameFromCode(language: String?): String = baseLanguageNameFromCode(language)
    @JvmStatic fun languageDisplayName(language: String?): String = baseLanguageDisplayName(language)
    @JvmStatic fun languageCodeFromName(name: String): String = baseLanguageCodeFromName(name)
    /**
     * languageCode and languageCodeFromDisplayName on the next line are languageCodeFromName under
     * other names.
     */
    @JvmStatic fun languageCode(name: String): String = baseLanguageCodeFromName(name)
    @JvmStatic fun languageCodeFromDisplayName(name: String): String = baseLanguageCodeFromName(name)

    /** Applies the language named displayName to the activity's resources and recreates it. */
    @JvmStatic fun updateBaseConfiguration(displayName: String, activity: Activity) {
        // The display name is turned into a code first, so Locale gets e.g. "hi" rather than
        // "Hindi".
        val locale = Locale(baseLanguageCodeFromName(displayName))
        // This sets the JVM default for the whole process: later Locale.getDefault() calls, as in
        // formatText, use the chosen language.
        Locale.setDefault(locale)
        // A copy is edited so that the activity's live configuration is not changed before
        // updateConfiguration applies it.
        val configuration = Configuration(activity.resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
        // Views inflated before the change keep their old strings; recreate inflates them again
        // with the updated resources.
        activity.recreate()
    }

    // Numbers and text
    @JvmStatic fun formatRupees(number: Number): String = baseFormatRupees(number)
    /**
     * Another name for formatRupees.
     */
    @JvmStatic fun formatAmount(number: Number): String = baseFormatRupees(number)

    /**
     * No static of the same name exists, so unlike the Ext forms this extension needs no JvmName.
     */
    fun Number.toRupeeFormat(): String = baseFormatRupees(this)

    @JvmStatic fun randomNumber(): Int = baseRandomNumber()

    @JvmStatic fun distanceBetween(latitudeA: Double, longitudeA: Double, latitudeB: Double, longitudeB: Double): Float =
        baseDistanceBetween(latitudeA, longitudeA, latitudeB, longitudeB)

    @JvmStatic fun shortenAddress(address: String): String = baseShortenAddress(address)
    @JvmStatic fun formatAddress(address: Address): String = baseFormatAddress(address)

    /** Surrounding blanks dropped and the first letter upper-cased: " wheat seeds " gives "Wheat seeds". */
    @JvmStatic fun formatText(text: String?): String = text.orEmpty().trim().replaceFirstChar { it.titlecase(Locale.getDefault()) }

    /** An API key as a label: "FRUITS_AND_VEGETABLES" gives "Fruits and vegetables". */
    @JvmStatic fun formatLabel(label: String?): String =
        formatText(label.orEmpty().replace('_', ' ').lowercase(Locale.getDefault()))

    // Dates
    @JvmStatic fun toLocalDateTimeText(date: String): String = baseToLocalDateTimeText(date)
    @JvmStatic fun toLocalDateText(date: String): String = baseToLocalDateText(date)
    /** Date and time of the instant, "05-01-2024 03:30 PM", as the notification rows parse it back. */
    @JvmStatic fun toLocalTimeText(date: String?): String = if (date == null) "" else baseToLocalDateTimeText(date)

    /**
     * The receiver is non-null here, so there is no empty-string branch as in the static
     * toLocalTimeText.
     */
    @JvmName("toLocalTimeTextExt")
    fun String.toLocalTimeText(): String = baseToLocalDateTimeText(this)

    /** "2024-01-05T10:00:00.000Z" gives "05 Jan 2024" (device zone); text that is no instant is returned as it is. */
    @JvmStatic fun formatDate(date: String?): String = formatInstant(date, "dd MMM yyyy")

    /** The instant as local date and time: "05 Jan 2024, 03:30 PM"; text that is no instant is returned as it is. */
    @JvmStatic fun convertUtcDate(date: String?): String = formatInstant(date, "dd MMM yyyy, hh:mm a")

    /** The time of day of the instant: "03:30 PM"; text that is no instant is returned as it is. */
    @JvmStatic fun formatTimeStamp(timeStamp: String?): String = formatInstant(timeStamp, "hh:mm a")

    /**
     * Uses the same pattern as convertUtcDate: "05 Jan 2024, 03:30 PM".
     */
    @JvmStatic fun timeStampToString(timeStamp: String?): String = formatInstant(timeStamp, "dd MMM yyyy, hh:mm a")

    /**
     * Parses the text, moves it to the device zone, then formats it. For
     * "2024-01-05T10:00:00.000Z" on a device at UTC+05:30 the local time is 15:30, so "hh:mm a"
     * gives "03:30 PM". Locale.ENGLISH keeps "Jan" and "PM" in English even after
     * updateBaseConfiguration has switched the default to Hindi.
     */
    private fun formatInstant(date: String?, pattern: String): String {
        // Null, empty and all-blank input give "" before any parsing is tried.
        if (date.isNullOrBlank()) return ""
        return try {
            // OffsetDateTime.parse needs an offset. "...Z" and "...+05:30" parse, while
            // "2024-01-05T10:00:00" without an offset throws and is returned unchanged below.
            OffsetDateTime.parse(date).atZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH))
        } catch (e: DateTimeParseException) {
            // Only parse errors are caught, so the caller shows the raw text instead of failing.
            date
        }
    }
}
