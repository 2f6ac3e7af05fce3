/*
 * Turns each MainEvent into work on the listing main screen by checking its type in a single
 * if/else chain, so exactly one branch runs per event. Header events fill the navigation drawer's
 * first header view with the business name and logo, the user's details and the visibility of the
 * switch-business row. Business events go through the activity's listingMainViewModel:
 * setAppBusinessProfile stores the chosen business, and listingMainSwitch runs when a business is
 * picked in the dialog, matched by id or named by a notification. Role checks compare the event's
 * role with three string resources (business_owner, slcm_business_owner and normal_user) to choose
 * between a bottom menu swap, default back handling or a restart into LaunchpadActivity.
 */
package com.sybelix.listing.ui.main

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.R
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.login.LoginActivity

/**
 * Extends the suspend function type, so an instance can be called like a suspend lambda that takes
 * a MainEvent.
 */
class ListingMainSubscribeObservers1(
    private val activity: ListingMainActivity
) : suspend (MainEvent) -> Unit {
    override suspend fun invoke(data: MainEvent) {

        // RefreshListingEvent is compared with == as a single instance, while every other branch
        // uses an is check.
        if (data == RefreshListingEvent) {
            // Clears every notification this app has posted before sending the user to login.
            NotificationManagerCompat.from(activity).cancelAll()
            val intent = Intent(activity, LoginActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops the whole existing task, so LoginActivity becomes its
            // only activity and Back cannot return here; finish() then ends this instance.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.finish()
        }
        else if (data is SetAppBusinessProfile) {
            // The header is looked up again on each event rather than cached, and index 0 is the
            // drawer's first header view.
            val header = (activity.binding.navigationView as NavigationView).getHeaderView(0)
            val businessNameTv = header.findViewById<MaterialTextView>(R.id.nav_business_name)
            // No selected business yet: ask the user to choose one
            if (data.id.isEmpty()) {
                businessNameTv.text = activity.getString(R.string.choose_business)
            } else {
                businessNameTv.text = data.name
            }
            // Uses the activity's own glide instance, and the business circle is shown until the
            // logo loads.
            activity.glide.load(data.logo)
                .placeholder(R.drawable.ic_circle_business)
                .into(header.findViewById<ImageView>(R.id.nav_business_logo))
        }
        else if (data is SetBusinessSwitchView) {
            val header = (activity.binding.navigationView as NavigationView).getHeaderView(0)
            val switchBusinessContainer = header.findViewById<LinearLayout>(R.id.switch_business_container)
            // The divider always takes the same visibility as the switch row, so it never appears
            // on its own.
            if (data.isBusinessUser) {
                switchBusinessContainer.visibility = View.VISIBLE
                header.findViewById<View>(R.id.nav_divider).visibility = View.VISIBLE
            } else {
                switchBusinessContainer.visibility = View.GONE
                header.findViewById<View>(R.id.nav_divider).visibility = View.GONE
            }
        }
        else if (data is SetUserDetails) {
            val navigationView = activity.binding.navigationView as NavigationView
            val header = navigationView.getHeaderView(0)
            header.findViewById<MaterialTextView>(R.id.nav_user_name).text =
                data.name
            header.findViewById<MaterialTextView>(R.id.nav_user_contact).text =
                "+91 ${data.mobileNumber}"

            val tvEmail = header.findViewById<MaterialTextView>(R.id.nav_user_email)
            tvEmail.text = data.email

            if (data.isEmailVerified){
                // Puts the verified icon at the end (right) position; the three zeros mean no
                // drawable at start, top and bottom.
                tvEmail.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_email_verified, 0)
            }
            // Load profile image
            val placeholderImage = R.drawable.ic_profile_circle
            // Unlike the logo, this load sets error as well, so a failed load also falls back to
            // the profile circle.
            Glide.with(activity).load(data.userProfilePic)
                .placeholder(placeholderImage)
                .error(placeholderImage)
                .into(header.findViewById<ImageView>(R.id.img_profile_pic))


        }
        else if (data is ShowBusinessList) {
            // An empty list does nothing, a single business is applied without a dialog, and more
            // than one opens a chooser.
            if (data.businessList.isNotEmpty()) {
                if (data.businessList.size > 1) {
                    val header = (activity.binding.navigationView as NavigationView).getHeaderView(0)

                    val businessNameTv = header.findViewById<MaterialTextView>(R.id.nav_business_name).text

                    var checkedItem = 0
                    // Names are added in list order, so a dialog index maps straight back to
                    // data.businessList.
                    val listItems: MutableList<String> = ArrayList()
                    for (business in data.businessList) {
                        listItems += business.displayName
                    }

                    // Preselects the entry whose id equals currentBusinessId; with ids [a, b, c]
                    // and current b, checkedItem is 1, a repeated id leaves the last match, and no
                    // match keeps 0.
                    for ((index, business) in data.businessList.withIndex()) {
                        if (business.id == activity.listingMainViewModel.currentBusinessId.value) {
                            checkedItem = index
                        }
                    }

                    val titleTextView = TextView(activity.binding.root.context).apply {
                        text = activity.getString(R.string.choose_business)
                        setBackgroundColor(
                            ContextCompat.getColor(activity.binding.root.context, R.color.primary)
                        )
                        // setPadding takes pixels, while textSize = 16f below is read as scaled
                        // pixels.
                        setPadding(10, 40, 10, 40)
                        gravity = Gravity.CENTER
                        setTextColor(Color.WHITE)
                        textSize = 16f
                        isAllCaps = true
                    }

                    // checkedItem is captured by the selection callback, so OK reads the last
                    // tapped index; Cancel leaves the profile as it was.
                    MaterialAlertDialogBuilder(activity.binding.root.context, R.style.MaterialAlertDialog_Rounded)
                        .setCustomTitle(titleTextView)
                        .setSingleChoiceItems(
                            listItems.toTypedArray(),
                            checkedItem
                        ) { _, selectedItem -> checkedItem = selectedItem }
                        .setNegativeButton(
                            activity.binding.root.context.getString(R.string.btn_cancel)
                        ) { dialog, _ -> dialog.cancel() }
                        .setPositiveButton(
                            activity.binding.root.context.getString(R.string.btn_ok)
                        ) { _, _ ->
                            activity.listingMainSwitch(
                                data.businessList[checkedItem].id
                            )
                            // The switch runs before the profile is stored, and a null logo is
                            // stored as an empty string.
                            activity.listingMainViewModel.setAppBusinessProfile(
                                data.businessList[checkedItem].id,
                                data.businessList[checkedItem].displayName,
                                data.businessList[checkedItem].logo?:"",
                                data.businessList[checkedItem].isActive
                            )
                        }
                        .show()
                } else {
                    // A single business is stored as the profile but listingMainSwitch is not
                    // called.
                    val businessName = data.businessList[0].displayName
                    val logo = data.businessList[0].logo
                    activity.listingMainViewModel.setAppBusinessProfile(
                        data.businessList[0].id,
                        businessName,
                        logo?:"",
                        data.businessList[0].isActive
                    )


                }

            }

        }
        else if (data is SwitchMenu) {
            // Only roles outside the three listed have their bottom menu replaced; clear() comes
            // first because inflateMenu adds items to the existing menu.
            if (data.role != activity.getString(R.string.business_owner) && data.role != activity.getString(R.string.slcm_business_owner) && data.role != activity.getString(R.string.normal_user)){
                (activity.binding.extra.secondary as BottomNavigationView).menu.clear()
                (activity.binding.extra.secondary as BottomNavigationView).inflateMenu(R.menu.listing_drawer_bottom_nav_module)
            }
        }
        else if (data is FcmNotification) {
            // Forwards the notification's business id and isBusinessUser flag straight to the
            // activity's switch.
            activity.listingMainSwitch(data.businessId, data.isBusinessUser)
        }
        else if(data is BackPressed) {
            // Roles outside the three listed get the activity's default back handling; the three
            // listed roles restart LaunchpadActivity as the only activity in a new task.
            if (data.role != activity.getString(R.string.business_owner)
                && data.role != activity.getString(R.string.slcm_business_owner)
                && data.role != activity.getString(R.string.normal_user)
            ) {
                activity.invokeSuperOnBackPressed()
            } else {
                val intent = Intent(activity, LaunchpadActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
                activity.finish()
            }
        }
        else if (data is NavigateToSubscription) {
            // Roles outside the three listed get no action on this event.
            if (data.role == activity.getString(R.string.business_owner) || data.role == activity.getString(R.string.slcm_business_owner) || data.role == activity.getString(R.string.normal_user)) {
                val intent = Intent(activity, LaunchpadActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // The key and value must match what LaunchpadActivity reads from its intent.
                intent.putExtra("SUBSCRIBE_PLAN", 700)
                activity.startActivity(intent)
                activity.finish()
            }
        }
        else if (data is SwitchBusiness) {
            // find returns the first business whose id equals activity.selectedBusinessId, or null
            // if none does.
            val businessToSwitch = data.businessList.find { it.id == activity.selectedBusinessId }
            businessToSwitch?.let {
                activity.listingMainViewModel.setAppBusinessProfile(
                    it.id,
                    it.displayName,
                    it.logo?:"",
                    it.isActive
                )
                activity.listingMainSwitch(
                    businessToSwitch.id,
                    data.isBusinessUser
                )

            } ?: run {
                // With no match only a toast with the selected business name is shown, and neither
                // the profile nor the switch changes.
                CommonUtils.showShortToast(activity, "Business ${activity.selectedBusinessName} not found")
            }
        }


    }
}
