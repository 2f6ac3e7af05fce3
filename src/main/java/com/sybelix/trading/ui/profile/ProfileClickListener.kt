/*
 * Handles taps on the profile screen's menu rows. Each listener instance carries a fixed itemId,
 * and onClick uses it to choose an action: open an activity or a web page, show a language picker
 * or a logout confirmation, or toggle the theme. Every branch works through the owning fragment's
 * context, launcher, preferences, binding and themeHelper, so a click must arrive while the
 * fragment is attached. Otherwise requireActivity and requireContext throw.
 */
package com.sybelix.trading.ui.profile

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.bankAccount.bankaccountlist.BankAccountListActivity
import com.sybelix.common.ui.activities.faq.FAQActivity
import com.sybelix.common.ui.activities.favoriteCommodities.FavoriteCommoditiesActivity
import com.sybelix.common.ui.activities.kyc.document.DialogActionListener
import com.sybelix.common.ui.activities.kyc.document.SingleChoicePositionListener
import com.sybelix.common.ui.activities.myTeam.MyTeamActivity
import com.sybelix.common.ui.activities.notification.NotificationActivity
import com.sybelix.common.ui.activities.personalDetails.PersonalDetailsActivity
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity
import com.sybelix.qc.ui.upload.slcm.DialogCancelListener
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.DismissDialogClickListener
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.trading.R.color as ColorRes
import app.resources3.ArrayResourceIds
import app.resources3.DrawableIds
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.trading.R.style as StyleRes
import kotlin.jvm.internal.Ref

/**
 * The view passed to onClick is ignored, and the row is identified only by the itemId given at
 * construction.
 */
class ProfileClickListener(
    val fragment: ProfileFragmentTrading,
    val itemId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Ids 0 to 10 map to named rows. Any other value, including a negative one, falls through
        // to the privacy and terms screen.
        when (itemId) {

            // personal details
            0 -> {
                // Only this row goes through the fragment's launcher rather than startActivity.
                fragment.launcher.launch(Intent(fragment.context, PersonalDetailsActivity::class.java))
            }

            // notifications
            1 -> {
                fragment.startActivity(Intent(fragment.requireActivity(), NotificationActivity::class.java))
            }

            // company profile
            2 -> {
                // This is an implicit ACTION_VIEW intent, so the page opens in whichever app the
                // system resolves for the web URI, usually a browser.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.trader.example/company-overview.html")))
            }

            // manage Address
            3 -> {
                fragment.startActivity(Intent(fragment.context, AddressActivity::class.java))
            }

            // choose language
            4 -> {

                // These display names are both what the dialog lists and what the current language
                // is matched against.
                val languages = fragment.resources.getStringArray(ArrayResourceIds.string_array_language)
                // The stored language is converted to its display name so it can be compared with
                // the array entries, and a null stored language throws here because of the
                // non-null assertion.
                val language = CommonUtils.languageDisplayName(fragment.basePreferences.getLanguage()!!)

                // The index of the currently selected single item
                val checkedItem: Ref.IntRef = Ref.IntRef()

                // find out current language index
                checkedItem.element = languages.indexOf(language)

                // Initializing a custom title for the Alert Dialog
                val title = TextView(fragment.binding.scrollContainer.context)
                // Setting text for title
                title.text = fragment.getString(StringIds.title_select_language)
                title.setBackgroundColor(ContextCompat.getColor(fragment.binding.scrollContainer.context, ColorRes.primary))
                // Padding is given in raw pixels, so the title banner's height changes with screen
                // density.
                title.setPadding(10, 40, 10, 40)
                title.gravity = Gravity.CENTER
                title.setTextColor(Color.WHITE)
                title.textSize = 16f
                title.isAllCaps = true

                // The same checkedItem box goes to the single-choice listener and to the OK
                // listener, and its starting value preselects the current language. For example,
                // if the display name is the array's third entry, the dialog opens with index 2
                // checked. If indexOf finds no match it returns -1, and the dialog opens with
                // nothing checked.
                val alertDialog = MaterialAlertDialogBuilder(fragment.requireContext(), StyleRes.MaterialAlertDialog_Rounded)
                    .apply {

                        // adding custom title
                        setCustomTitle(title)

                        // Single-choice items (initialized with checked item)
                        setSingleChoiceItems(
                            languages,
                            checkedItem.element,
                            SingleChoicePositionListener(checkedItem, 23))

                        // Negative/Cancel button
                        setNegativeButton(fragment.getString(StringIds.btn_cancel), DialogCancelListener(4))

                        // Positive button
                        setPositiveButton(fragment.getString(StringIds.btn_ok),
                            DialogActionListener(fragment, languages, checkedItem, 21))
                    }.create()

                alertDialog.show()
            }

            // choose dark mode
            5 -> {

                // This is a toggle on the stored theme. Any value other than 0 becomes 0, with the
                // switch off and the ic_theme icon, and only exactly 0 becomes 1, with the switch
                // on and the night icon. Each branch writes the preference first and then updates
                // the switch, the applied theme and the icon to match.
                when {

                    // set light theme
                    fragment.basePreferences.getTheme() != 0 -> {
                        fragment.basePreferences.setTheme(0)
                        fragment.binding.switchView.isChecked = false
                        fragment.themeHelper.applyLightTheme(0)
                        fragment.binding.versionText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_theme, 0, 0, 0)
                    }

                    // set dark theme
                    else -> {
                        fragment.basePreferences.setTheme(1)
                        fragment.binding.switchView.isChecked = true
                        fragment.themeHelper.applyLightTheme(1)
                        fragment.binding.versionText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_theme_night, 0, 0, 0)
                    }
                }
            }

            // logout
            6 -> {
                val builder = MaterialAlertDialogBuilder(fragment.requireContext(), StyleRes.MaterialAlertDialog_Rounded)
                // The layout is inflated without a parent, so layout parameters on the root of
                // dialog_logout are ignored.
                builder.setView(LayoutInflater.from(fragment.requireContext()).inflate(LayoutRes.dialog_logout, null))
                val dialog = builder.create()
                dialog.show()

                // The buttons are looked up only after show(), because the dialog installs its
                // content view while being shown. An earlier lookup would return null, and the
                // non-null assertions below would throw.
                val yesButton = dialog.findViewById<MaterialButton>(IdResources.btn_yes)
                val cancelButton =  dialog.findViewById<MaterialButton>(IdResources.btn_cancel)
                yesButton!!.text = fragment.getString(StringIds.text_yes)
                cancelButton!!.text = fragment.getString(StringIds.btn_cancel)
                yesButton.setOnClickListener(MultiActionClickListener(13,fragment, dialog))
                cancelButton.setOnClickListener(DismissDialogClickListener(dialog, 21))
            }

            // my team
            7 -> {
                fragment.startActivity(Intent(fragment.context, MyTeamActivity::class.java))
            }

            // bank account
            8 -> {
                // The key is_from_profile must match what BankAccountListActivity reads for this
                // flag to have any effect.
                fragment.startActivity(Intent(fragment.context, BankAccountListActivity::class.java).putExtra("is_from_profile", true))
            }

            // tracked
            9 -> {
                fragment.startActivity(Intent(fragment.context, FavoriteCommoditiesActivity::class.java))
            }

            // faq
            10 -> {
                fragment.startActivity(Intent(fragment.activity, FAQActivity::class.java))
            }

            // terms
            else -> {
                // The title and page address travel as the Title and terms_conditions extras,
                // whose keys must match those the terms activity reads.
                val terms = Intent(fragment.activity, TermsConditionsActivity::class.java)
                terms.putExtra("Title", fragment.getString(StringIds.text_privacy_security))
                terms.putExtra("terms_conditions", "https://qa.platform.example/privacypolicy/")
                fragment.startActivity(terms)
            }
        }
    }
}
