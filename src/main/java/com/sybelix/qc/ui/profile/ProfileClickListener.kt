/*
 * Routes a click on a profile screen row to one action, chosen by the index fixed at construction,
 * so each row gets its own listener instance. Most indices start another activity. Index 3 shows a
 * single-choice language dialog that records a pending value on the fragment and sends
 * SwitchLanguage to its view model. Index 4 flips the stored theme and updates the switch and
 * status icon, and index 5 shows a confirmation dialog that sends RefreshProfile. Every branch
 * works through state held by the fragment: preferences, binding, view model, theme helper and
 * launcher.
 */
package com.sybelix.qc.ui.profile

import com.sybelix.common.business.domain.utils.CommonUtils
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.sybelix.qc.R.color as ColorIds
import com.sybelix.common.business.domain.utils.languageDisplayName
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.faq.FAQActivity
import com.sybelix.common.ui.activities.favoriteCommodities.FavoriteCommoditiesActivity
import com.sybelix.common.ui.activities.myTeam.MyTeamActivity
import com.sybelix.common.ui.activities.notification.NotificationActivity
import com.sybelix.common.ui.activities.personalDetails.PersonalDetailsActivity
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import app.resources3.ArrayResourceIds as ArrayIds
import app.resources.DrawableIds
import com.sybelix.qc.R.layout as LayoutIds
import app.resources2.StringResources as StringIds
import com.sybelix.qc.R.style as StyleIds
import com.sybelix.qc.R.id as ViewIds

/**
 * Handles the clicks on the profile screen items; [index] selects the item.*/
class ProfileClickListener(
    private val fragment: ProfileFragmentQC,
    private val index: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored; only the index decides the action.
     */
    override fun onClick(view: View?) {
        when (index) {
            FIRST_ITEM -> {
                val intent = Intent(
                    fragment.context,
                    PersonalDetailsActivity::class.java
                )
                // This row starts its activity through the fragment's launcher, not startActivity
                // like the other rows.
                fragment.launcher.launch(intent)
            }

            // Opens the fixed COMPANY_URI with ACTION_VIEW, so the system picks an app that can
            // show the web address.
            SECOND_ITEM -> {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(COMPANY_URI)
                    )
                )
            }

            THIRD_ITEM -> {
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        AddressActivity::class.java
                    )
                )
            }

            FOURTH_ITEM -> {
                val languages = fragment
                    .resources
                    .getStringArray(
                        ArrayIds.string_array_language
                    )

                // The stored language is turned into its display name and looked up in the string
                // array. If the name is not in the array, indexOf gives -1 and no radio button
                // starts checked. The !! throws if no language is stored.
                var checkedItem: Int = languages
                    .indexOf(
                        CommonUtils.languageDisplayName(fragment.basePreferences.getLanguage()!!)
                    )

                // A plain TextView serves as a custom dialog title, so its colour, padding and
                // caps are set here by hand.
                val title = TextView(
                    fragment.binding.root.context
                ).apply {
                    text = fragment.getString(
                        StringIds.title_select_language
                    )
                    setBackgroundColor(
                        ContextCompat.getColor(
                            fragment.binding.root.context,
                            ColorIds.primary
                        )
                    )
                    // setPadding takes pixels, so the title's height in dp varies with screen
                    // density.
                    setPadding(10, 40, 10, 40)
                    gravity = Gravity.CENTER
                    setTextColor(Color.WHITE)
                    textSize = 16f
                    isAllCaps = true
                }

                // checkedItem is a local var captured by both lambdas below, so the positive
                // button sees the latest radio choice.
                MaterialAlertDialogBuilder(
                    fragment.requireContext(),
                    StyleIds.MaterialAlertDialog_Rounded
                )
                    .setCustomTitle(title)
                    .setSingleChoiceItems(
                        languages,
                        checkedItem
                    ) { _, which ->
                        checkedItem = which
                    }
                    .setNegativeButton(
                        fragment.getString(StringIds.btn_cancel)
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(
                        fragment.getString(StringIds.btn_ok)
                    ) { dialog, _ ->
                        dialog.dismiss()

                        // The published value is the display name taken from the string array, not
                        // a language code. It uses the last radio choice, or the preselected one
                        // if the user made none; with neither, nothing is published. The success
                        // observer stores and shows the pending value.
                        if (checkedItem >= 0) {
                            fragment.pendingValue = languages[checkedItem]
                            fragment.viewModel
                                .setStateEvent(
                                    SwitchLanguage(
                                        languages[checkedItem]
                                    )
                                )
                        }
                    }
                    .create()
                    .show()
            }

            // Toggles night mode; the saved preference, the switch, the applied theme and the
            // status icon are all kept in step.
            FIFTH_ITEM -> {
                val isLightTheme = fragment.basePreferences.getTheme()

                // Only 0 counts as the light theme; any other stored value, for example 2, takes
                // the else branch and resets to 0.
                if (isLightTheme == 0) {
                    //Enable Theme - Night
                    fragment.basePreferences.setTheme(1)

                    // The switch is set in code here, so its state follows the stored theme rather
                    // than the user's tap.
                    fragment.binding.enableSwitch.isChecked = true

                    //Apply Night theme
                    fragment.themeHelper.applyLightTheme(
                        1
                    )

                    // Only the start drawable is set; the zeros leave top, end and bottom empty.
                    fragment.binding.statusText
                        .setCompoundDrawablesWithIntrinsicBounds(
                            DrawableIds.ic_theme_night,
                            0,
                            0,
                            0
                        )
                } else {
                    // Disable Theme - Night
                    fragment.basePreferences.setTheme(0)

                    fragment.binding.enableSwitch.isChecked = false

                    fragment.themeHelper.applyLightTheme(
                        0
                    )

                    fragment.binding.statusText
                        .setCompoundDrawablesWithIntrinsicBounds(
                            DrawableIds.ic_theme,
                            0,
                            0,
                            0
                        )
                }
            }

            // A confirmation dialog built from the inflated logout layout, with its buttons wired
            // after showing.
            SIXTH_ITEM -> {
                val dialog: AlertDialog = MaterialAlertDialogBuilder(
                    fragment.requireContext(),
                    StyleIds.MaterialAlertDialog_Rounded
                )
                    .setView(
                        LayoutInflater.from(fragment.requireContext())
                            .inflate(LayoutIds.dialog_logout, null)
                    )
                    .create()

                // show() runs before the lookups below so that the dialog's content view is in
                // place for findViewById.
                dialog.show()

                // The !! throws if the logout layout has no view with this id.
                dialog.findViewById<MaterialButton>(ViewIds.btn_yes)!!
                    .apply {
                        text = fragment.getString(StringIds.text_yes)
                        // Yes does not dismiss the dialog; it only sends RefreshProfile from a
                        // coroutine tied to the fragment's lifecycle.
                        setOnClickListener {
                            fragment.lifecycleScope.launch {
                                fragment.viewModel.setStateEvent(
                                    RefreshProfile.INSTANCE
                                )
                            }
                        }
                    }

                dialog.findViewById<MaterialButton>(ViewIds.btn_cancel)!!
                    .apply {
                        text = fragment.getString(StringIds.btn_cancel)
                        // Cancel just closes the dialog and sends no event.
                        setOnClickListener { dialog.dismiss() }
                    }
            }

            SEVENTH_ITEM -> {
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        MyTeamActivity::class.java
                    )
                )
            }

            EIGHTH_ITEM -> {
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        FavoriteCommoditiesActivity::class.java
                    )
                )
            }

            NINTH_ITEM -> {
                // Unlike the other rows, this one builds its intent from the fragment's activity,
                // which is null when the fragment is detached.
                fragment.startActivity(Intent(fragment.activity, FAQActivity::class.java))
            }

            // Opens the terms screen with a title and a page address passed as extras.
            TENTH_ITEM -> {
                val intent = Intent(
                    fragment.activity,
                    TermsConditionsActivity::class.java
                )

                // The extra keys are plain strings, so they must match the keys the receiving
                // activity reads.
                intent.putExtra(
                    "Title",
                    fragment.getString(StringIds.text_privacy_security)
                )

                intent.putExtra(
                    "terms_conditions",
                    "https://qa.portal.example/privacypolicy/"
                )

                fragment.startActivity(intent)
            }

            else -> {
                // Every index outside 0 to 9, negative ones included, opens the notification
                // screen.
                fragment.startActivity(
                    Intent(
                        fragment.requireActivity(),
                        NotificationActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * These values are the indices matched in onClick, so callers pass one of them when creating a
     * listener.
     */
    companion object {
        const val FIRST_ITEM = 0
        const val SECOND_ITEM = 1
        const val THIRD_ITEM = 2
        const val FOURTH_ITEM = 3
        const val FIFTH_ITEM = 4
        const val SIXTH_ITEM = 5
        const val SEVENTH_ITEM = 6
        const val EIGHTH_ITEM = 7
        const val NINTH_ITEM = 8
        const val TENTH_ITEM = 9

        /**
         * Used only by the SECOND_ITEM branch.
         */
        private const val COMPANY_URI = "https://www.company.example/company-overview.html"
    }
}
