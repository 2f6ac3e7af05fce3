/*
 * Handles taps on the profile menu rows: each listener is built with the fragment and a fixed
 * menuId, and onClick branches only on that id, ignoring the tapped view. Most branches start an
 * activity from the fragment. The language entry opens a single-choice dialog whose OK button
 * sends a SwitchLanguage event to the fragment's view model. The theme entry flips the stored
 * theme flag and updates the switch and icon to match. The logout entry shows a confirmation
 * dialog whose buttons are wired to other listeners.
 */
package com.sybelix.listing.ui.profile

import com.sybelix.common.business.domain.utils.ThemeUtils
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sybelix.listing.R.color as ColorRes
import app.resources6.ArrayIds
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import app.resources6.StringResources
import com.sybelix.listing.R.style as StyleRes
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.faq.FAQActivity
import com.sybelix.common.ui.activities.myTeam.MyTeamActivity
import com.sybelix.common.ui.activities.notification.NotificationActivity
import com.sybelix.common.ui.activities.personalDetails.PersonalDetailsActivity
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity
import com.sybelix.listing.ui.createBusinessListing.specificationDetails.DismissDialogClickListener
import com.sybelix.listing.ui.orders.OrderActionClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ProfileMenuClickListener(private val fragment: ProfileFragmentListing,private val menuId: Int) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        when(this.menuId) {
            // Personal details
            0 -> {
                val intent = Intent(fragment.context, PersonalDetailsActivity::class.java)
                // Unlike the other entries, which call startActivity, this goes through the
                // fragment's activityLauncher so that the opened screen can return a result to the
                // fragment.
                fragment.activityLauncher.launch(intent)
            }

            // Address
            1 -> {
                val intent = Intent(fragment.context, AddressActivity::class.java)
                fragment.startActivity(intent)
            }

            // Language selection
            2 -> {
                // The stored language is turned into its display name and looked up in the array;
                // if it is not there, indexOf gives -1, so no row starts checked and OK does
                // nothing until a row is tapped.
                val languages = fragment.resources.getStringArray(ArrayIds.string_array_language)
                var selectedIndex = languages.indexOf(CommonUtils.languageDisplayName(fragment.basePreferences.getLanguage()!!))

            // Create a custom title TextView
                val titleView = TextView(fragment.binding.rootLayout.context).apply {
                    text = fragment.getString(StringResources.title_select_language)
                    setBackgroundColor(
                        ContextCompat.getColor(
                            fragment.binding.rootLayout.context,
                            ColorRes.primary
                        )
                    ) // Set the custom background color
                    setPadding(10, 40, 10, 40) // Add padding
                    gravity = Gravity.CENTER
                    setTextColor(Color.WHITE) // Set text color
                    textSize = 16f
                    isAllCaps = true
                }

                // selectedIndex is a local captured by both callbacks: tapping a row only updates
                // it, and Cancel drops it. For example, opening with row 2 checked, then tapping
                // row 0 and pressing OK, sends the code for languages[0].
                val builder =
                    MaterialAlertDialogBuilder(fragment.requireContext(), StyleRes.MaterialAlertDialog_Rounded)
                        .setCustomTitle(titleView)  // Use the custom title TextView
                        .setSingleChoiceItems(languages,
                            selectedIndex,
                            { _, position ->
                                selectedIndex = position
                            }
                        )
                        .setNegativeButton(
                            fragment.getString(StringResources.btn_cancel),
                            null
                        )
                        .setPositiveButton(
                            fragment.getString(StringResources.btn_ok),
                            { _, _ ->
                                if (selectedIndex >= 0) {
                                    // The success observer stores and shows the language named here.
                                    fragment.userName = languages[selectedIndex]
                                    fragment.viewModel.setStateEvent(SwitchLanguage(
                                        CommonUtils.languageCode(languages[selectedIndex])))
                                }
                            })

                val alertDialog = builder.create()
                alertDialog.show()
            }

            // Day / night theme toggle
            3 -> {
                // Any stored value other than 0 switches to 0, and 0 switches to 1. The
                // preference, the switch, ThemeUtils and the icon are all set together, so that
                // they stay in step: 0 pairs with the unchecked switch and ic_theme, 1 with the
                // checked switch and ic_theme_night.
                var data = fragment.basePreferences.getTheme()
                if (data != 0) {
                    fragment.basePreferences.setTheme(0)
                    fragment.binding.enableSwitch.isChecked = false
                    ThemeUtils.applyLightTheme(0)
                    fragment.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableIds.ic_theme, 0, 0, 0
                    )
                } else {
                    fragment.basePreferences.setTheme(1)
                    fragment.binding.enableSwitch.isChecked = true
                    ThemeUtils.applyLightTheme(1)
                    fragment.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableIds.ic_theme_night, 0, 0, 0
                    )
                }



            }

            // Logout confirmation
            4 -> {
                val builder =
                    MaterialAlertDialogBuilder(fragment.requireContext(), StyleRes.MaterialAlertDialog_Rounded)
                // The layout is inflated with no parent, so the dialog takes ownership of it
                // through setView.
                val view = LayoutInflater.from(fragment.requireContext())
                    .inflate(LayoutRes.dialog_logout,
                        null)
                builder.setView(view)
                val dialog =
                    builder.create()
                dialog.show()

                // The lookups come after show(), once the dialog has installed the inflated
                // layout; done earlier they would return null and the !! below would throw.
                val yesButton = dialog.findViewById<MaterialButton>(IdRes.btn_yes)
                val noButton = dialog.findViewById<MaterialButton>(IdRes.btn_cancel)
                yesButton!!.text = fragment.getString(StringResources.text_yes)
                noButton!!.text = fragment.getString(StringResources.btn_cancel)
                yesButton.setOnClickListener(
                    OrderActionClickListener(1, dialog, fragment)
                )
                noButton.setOnClickListener(DismissDialogClickListener(dialog, 18))
            }

            // My team
            5 -> {
                val intent2 = Intent(fragment.context, MyTeamActivity::class.java)
                fragment.startActivity(intent2)
            }

            // FAQs
            6 -> {
                val intent2 = Intent(fragment.activity, FAQActivity::class.java)
                fragment.startActivity(intent2)
            }

            // Privacy & security
            7 -> {
                val intent2 = Intent(fragment.activity, TermsConditionsActivity::class.java)
                // The screen title and the page address go to TermsConditionsActivity as extras
                // under the keys "Title" and "terms_conditions".
                intent2.putExtra(
                    "Title",
                    fragment.getString(StringResources.text_privacy_security)
                )
                intent2.putExtra(
                    "terms_conditions",
                    "https://qa.farmapp.example/privacypolicy/"
                )
                fragment.startActivity(intent2)
            }

            // Notifications
            8 ->{
                val intent3 = Intent(fragment.requireActivity(), NotificationActivity::class.java)
                fragment.startActivity(intent3)
            }

            else -> {
                // Any menuId outside 0 to 8 lands here and hands a fixed web address to whichever
                // app handles ACTION_VIEW for that URI.
                val url = "https://www.company.example/company-overview.html"
                val intent2 = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                fragment.startActivity(intent2)

            }

        }

    }
}
