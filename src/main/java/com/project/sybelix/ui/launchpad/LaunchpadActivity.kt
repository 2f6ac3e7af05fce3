/*
 * Builds its drawer binding by hand, wires clicks and navigation selections to listener objects
 * given this activity and an index, then starts the view model's loads. Answers come back two
 * ways: as LiveData states handled in subscribeObservers, and as one-off task events collected
 * into onTaskEvent. Business switching runs through one chooser dialog, whose selection lives in a
 * Ref.IntRef shared by its two callbacks. A notification launch carries FROM_FCM and a businessId
 * extra; its target screen opens at once, or after the chooser is confirmed when the user must
 * switch business first.
 */
package com.project.sybelix.ui.launchpad

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.business2.MyBusinesses
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.ui.binding2.DrawerNavBinding
import com.bumptech.glide.RequestManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.project.sybelix.R
import com.project.sybelix.ui.login.LoginActivity
import com.sybelix.chatbot.ui.ChatBotHomeActivity
import com.sybelix.common.ui.activities.memberDetails.MemberDetailsActivity
import com.sybelix.common.ui.activities.personalDetails.PersonalDetailsActivity
import com.sybelix.doctor.ui.DoctorHomeActivity
import com.sybelix.listing.ui.listingDetails.ListingDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The home of a logged-in user: a drawer (user, current business, switch business, log out), a
 * bottom navigation over home, subscriptions, transactions and profile, and the force update check.
 */
@AndroidEntryPoint
class LaunchpadActivity : Hilt_LaunchpadActivity() {

    /**
     * Hilt provides this during super.onCreate. The drawer header's business logo is loaded with
     * it.
     */
    @Inject
    lateinit var glideRequestManager: RequestManager

    val viewModel by viewModels<LaunchpadViewModel>()
    private val sharedViewModel by viewModels<LaunchpadSharedViewModel>()
    /**
     * Assigned first in onCreate; the header, drawer, progress indicator and snackbars all go
     * through it.
     */
    lateinit var binding: DrawerNavBinding
    private lateinit var navController: NavController
    /**
     * Stays null until a force-update check succeeds, so onDestroy skips it when no Play update
     * session was started.
     */
    private var inAppUpdate: InAppUpdate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent so it can become the content view itself. The same DrawerLayout
        // fills two of the binding's slots, the root and the rootLayout that opens and closes the
        // drawer.
        val root = LayoutInflater.from(this).inflate(R.layout.activity_launchpad, null) as DrawerLayout
        binding = DrawerNavBinding(
            root, root.findViewById(R.id.bottom_navigation), root, root.findViewById(R.id.nav_view),
            root.findViewById(R.id.progress_indicator), root.findViewById(R.id.toolbar)
        )
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The nav host must exist in activity_launchpad, or the cast throws. The action bar then
        // follows the graph's destination labels and up button.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_app) as NavHostFragment).navController
        NavigationUI.setupActionBarWithNavController(this, navController)

        // Each listener gets this activity and an index that tells apart the views sharing its
        // class: 0, 1 and 2 here go to the drawer opener, switch business and log out. The bottom
        // bar and the drawer menu use indexes 0 and 1 of the navigation listener.
        root.findViewById<View>(R.id.btn_open_drawer).setOnClickListener(LaunchpadClickListener(this, 0))
        val header = binding.navigationView.getHeaderView(0)
        header.findViewById<View>(R.id.btn_switch_business).setOnClickListener(LaunchpadClickListener(this, 1))
        header.findViewById<View>(R.id.btn_logout).setOnClickListener(LaunchpadClickListener(this, 2))
        binding.bottomNavigation.setOnNavigationItemSelectedListener(LaunchpadNavigationListener(this, 0))
        binding.navigationView.setNavigationItemSelectedListener(LaunchpadNavigationListener(this, 1))

        // Observers and the task event collector are attached before any load below starts. The
        // collector runs in lifecycleScope, so it ends with the activity.
        subscribeObservers()
        lifecycleScope.launch { viewModel.taskEvent.collect { onTaskEvent(it) } }
        viewModel.setCurrentBusinessId()
        viewModel.getPrefUserDetails()
        viewModel.getPrefBusinessDetails()
        viewModel.getUserType()
        viewModel.checkSavedBusiness()
        viewModel.getForceUpdate()
        // Only a notification launch carries FROM_FCM. openFcmTarget later reads the same extra to
        // choose the screen.
        if (intent.hasExtra("FROM_FCM")) viewModel.getBusinessId()
        // The "Complete your profile" dialog's Continue: personal details open once, not again on recreation.
        if (intent.getBooleanExtra("COMPLETE_PROFILE", false)) {
            startActivity(Intent(this, PersonalDetailsActivity::class.java))
            intent.removeExtra("COMPLETE_PROFILE")
        }
    }

    private fun subscribeObservers() {
        // All four observers share the one progress indicator. A successful list is cast without a
        // check to List<MyBusinesses> before the view model takes it.
        viewModel.getMyBusinessesListDataSTate().observe(this) { state ->
            when (state) {
                is ResultSuccess -> @Suppress("UNCHECKED_CAST") viewModel.setMyBusinessesList(state.data as List<MyBusinesses>)
                is ResultError -> showError(state.exception)
                is LoadingState -> showProgress(state.isLoading)
                else -> Unit
            }
        }
        viewModel.getSwitchBusinessesListDataSTate().observe(this) { state ->
            when (state) {
                is ResultSuccess -> @Suppress("UNCHECKED_CAST") viewModel.switchMyBusinessesList(state.data as List<MyBusinesses>)
                is ResultError -> showError(state.exception)
                is LoadingState -> showProgress(state.isLoading)
                else -> Unit
            }
        }
        viewModel.getForceUpdateDataSTate().observe(this) { state ->
            // Only a failed or loading check is shown; a finished check starts the Play update flow,
            // which itself decides between no update, a flexible and an immediate one.
            when (state) {
                is ResultSuccess -> {
                    // InAppUpdate's constructor already asks Play for update info and registers
                    // the install listener. onResume adds the checks for a downloaded flexible
                    // update and for an immediate flow in progress.
                    inAppUpdate = InAppUpdate(this)
                    inAppUpdate?.onResume()
                }
                is LoadingState -> showProgress(state.isLoading)
                else -> Unit
            }
        }
        // viewModel.logOut() runs only after the logout request succeeds. Leaving the screen
        // happens on the LogOut task event.
        viewModel.getLogoutState().observe(this) { state ->
            when (state) {
                is ResultSuccess -> viewModel.logOut()
                is ResultError -> showError(state.exception)
                is LoadingState -> showProgress(state.isLoading)
                else -> Unit
            }
        }
    }

    private fun onTaskEvent(event: TaskEvent) {
        val header = binding.navigationView.getHeaderView(0)
        when (event) {
            TaskEvent.LogOut -> {
                startActivity(Intent(this, LoginActivity::class.java))
                // finishAffinity also closes the activities below in this task, so back from login
                // cannot reach logged-in screens.
                finishAffinity()
            }
            is TaskEvent.SwitchBusiness ->
                if (event.isBusinessUser) showBusinessChooser(event.data)
            is TaskEvent.ShowBusinessList ->
                if (event.data.isEmpty()) sharedViewModel.showSubscriptionDefaultView(true)
                else showBusinessChooser(event.data)
            is TaskEvent.SetUserDetails -> {
                header.findViewById<TextView>(R.id.txt_user_name).text = event.name
                header.findViewById<TextView>(R.id.txt_user_mobile).text = event.mobileNumber
                header.findViewById<TextView>(R.id.txt_user_email).text = event.email
            }
            is TaskEvent.SetAppBusinessProfile -> {
                header.findViewById<TextView>(R.id.txt_business_name).text = event.name
                // An empty logo URL loads the bundled placeholder instead, so the previous
                // business's logo is replaced either way.
                if (event.logo.isNotEmpty())
                    glideRequestManager.load(event.logo).into(header.findViewById<ImageView>(R.id.iv_business_logo))
                else glideRequestManager.load(R.drawable.ic_circle_business).into(header.findViewById<ImageView>(R.id.iv_business_logo))
                // Each profile change reloads the shared subscription data for the new business
                // id.
                sharedViewModel.loadSubscription(event.id)
            }
            is TaskEvent.SetBusinessSwitchView ->
                header.findViewById<View>(R.id.btn_switch_business).visibility =
                    if (event.isBusinessUser) View.VISIBLE else View.GONE
            is TaskEvent.FcmNotification -> {
                // A notification for another business than the current one asks the user to switch;
                // otherwise it opens what it names.
                val target = intent.getStringExtra("businessId")
                // Example: the current business is A, the extra businessId is B, and the user is a
                // business user. switchBusiness runs, and onItemSelected opens the target once B
                // is confirmed. A missing or empty businessId, the same id, or a non-business user
                // opens the target at once.
                if (event.isBusinessUser && !target.isNullOrEmpty() && target != event.businessId) viewModel.switchBusiness()
                else openFcmTarget()
            }
            is TaskEvent.NavigateToSubscription ->
                if (event.isBusinessUser) navController.navigate(R.id.nav_subscription)
                else startActivity(Intent(this, LoginActivity::class.java))
            TaskEvent.ShowSubscriptionDefaultView -> sharedViewModel.showSubscriptionDefaultView(true)
        }
    }

    /** Opens the screen a notification's FROM_FCM names, with the extras that screen reads. */
    private fun openFcmTarget() {
        // A missing extra, or any value other than these five, opens nothing. "subscription"
        // selects the tab as a tap would, instead of starting an activity.
        when (intent.getStringExtra("FROM_FCM")) {
            "subscription" -> binding.bottomNavigation.selectedItemId = R.id.nav_subscription
            "teamMemberDetails" -> startActivity(Intent(this, MemberDetailsActivity::class.java)
                .putExtra("member_id", intent.getStringExtra("MEMBER_ID")).putExtra("member_type", intent.getStringExtra("member_type")))
            "businessListings" -> startActivity(Intent(this, ListingDetailsActivity::class.java)
                .putExtra("BUSINESS_LISTING_ID", intent.getStringExtra("BUSINESS_LISTING_ID")).putExtra("BUSINESS_LISTING_TYPE", true))
            "chatbot" -> startActivity(Intent(this, ChatBotHomeActivity::class.java))
            "agri-doctor" -> startActivity(Intent(this, DoctorHomeActivity::class.java))
        }
    }

    private fun showBusinessChooser(businesses: List<MyBusinesses>) {
        // A mutable box shared by the two dialog callbacks: the row callback writes it and the
        // confirm callback reads it.
        val selected = Ref.IntRef()
        val current = viewModel.getSelectedBusinessId().value
        // Preselects the current business. With ids [x, y, z] and current y, the row is 1; a
        // current id not in the list gives -1, which is coerced to the first row.
        selected.element = businesses.indexOfFirst { it.id == current }.coerceAtLeast(0)
        // There is no negative button. Closing the dialog any other way leaves the business
        // unchanged, because only the positive button applies the choice.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.text_shell_choose_business)
            .setSingleChoiceItems(businesses.map { it.displayName }.toTypedArray(), selected.element) { dialog, which ->
                onSingleChoiceSelected(selected, dialog, which)
            }
            .setPositiveButton(R.string.text_shell_confirm) { dialog, which ->
                onItemSelected(businesses, selected, this, dialog, which)
            }
            .show()
    }

    private fun showLogoutDialog() {
        // Inflated without a parent because the dialog hosts it. Both buttons get the dialog so
        // that either can close it.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_launchpad_logout, null)
        val dialog = MaterialAlertDialogBuilder(this).setView(view).create()
        view.findViewById<View>(R.id.btn_yes).setOnClickListener(LaunchpadDialogClickListener(this, dialog, 0))
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener(LaunchpadDialogClickListener(this, dialog, 1))
        dialog.show()
    }

    private fun showProgress(isLoading: Boolean) {
        binding.progressIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun showError(exception: Exception) {
        // A null exception message shows an empty snackbar rather than failing.
        Snackbar.make(binding.root, exception.message.orEmpty(), Snackbar.LENGTH_SHORT).show()
    }

    /** Opens the subscriptions tab (home's subscribe card). */
    fun navigateToSubscriptions() {
        // Does not navigate itself; onTaskEvent's NavigateToSubscription branch decides whether
        // the tab or login opens.
        viewModel.getUserStatus()
    }

    /** Fetches the user's businesses; the answer opens the business chooser. */
    fun loadBusiness() {
        viewModel.getMyBusinesses()
    }

    fun openDrawer() {
        binding.rootLayout.openDrawer(GravityCompat.START)
    }

    /** BaseActivity itself shows and hides its network snackbar. */
    override fun showNetworkSnackBar(isConnected: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the Play install listener. This is skipped when the force-update check never
        // succeeded.
        inAppUpdate?.onDestroy()
    }

    /**
     * The handlers take the activity, dialog or selection box as arguments rather than holding
     * them, so each call acts on the instance it is given.
     */
    companion object {
        /** The drawer's opener beside the toolbar. */
        @JvmStatic
        fun onDrawerOpenerClick(activity: LaunchpadActivity, view: View) = activity.openDrawer()

        /** Drawer header "switch business". */
        @JvmStatic
        fun onSwitchBusinessClick(activity: LaunchpadActivity, view: View) {
            activity.binding.rootLayout.closeDrawer(GravityCompat.START)
            activity.viewModel.switchBusiness()
        }

        /** Drawer header "log out": asks first. */
        @JvmStatic
        fun onLogoutClick(activity: LaunchpadActivity, view: View) = activity.showLogoutDialog()

        /** Log out confirmed. */
        @JvmStatic
        fun onLogoutConfirmed(activity: LaunchpadActivity, dialog: AlertDialog, view: View) {
            dialog.dismiss()
            // Only sends the logout request. The logout state observer in subscribeObservers is
            // what later calls viewModel.logOut().
            activity.viewModel.logOutUser()
        }

        @JvmStatic
        fun onLogoutCancelled(activity: LaunchpadActivity, dialog: AlertDialog, view: View) = dialog.dismiss()

        /** Bottom navigation: each item id is a destination of the launchpad graph. */
        @JvmStatic
        fun onBottomNavItemSelected(activity: LaunchpadActivity, item: MenuItem): Boolean =
            NavigationUI.onNavDestinationSelected(item, activity.navController)

        /** Drawer items: switch business, log out, or a destination of the graph. */
        @JvmStatic
        fun onDrawerItemSelected(activity: LaunchpadActivity, item: MenuItem): Boolean {
            // Closed for every item, destinations included, before the item is handled.
            activity.binding.rootLayout.closeDrawer(GravityCompat.START)
            return when (item.itemId) {
                // true marks the item as handled; these two actions are not graph destinations.
                R.id.nav_switch_business -> { activity.viewModel.switchBusiness(); true }
                R.id.nav_logout -> { activity.showLogoutDialog(); true }
                else -> NavigationUI.onNavDestinationSelected(item, activity.navController)
            }
        }

        /** "Choose a business first" prompt: its button opens the business list. */
        @JvmStatic
        fun handleDialogClick(activity: LaunchpadActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.loadBusiness()
        }

        /** Business chooser: keeps the tapped row until the choice is confirmed. */
        @JvmStatic
        fun onSingleChoiceSelected(selected: Ref.IntRef, dialog: DialogInterface?, which: Int) {
            // Only records the tapped row. Nothing changes until the positive button, and a
            // cancelled dialog drops the choice.
            selected.element = which
        }

        /** Business chooser confirmed: the chosen business becomes the app's business profile. */
        @JvmStatic
        fun onItemSelected(businesses: List<MyBusinesses>, selected: Ref.IntRef, activity: LaunchpadActivity, dialog: DialogInterface, which: Int) {
            // Without a tap, the index is the row preselected in showBusinessChooser. A null logo
            // is passed as an empty string, the case the SetAppBusinessProfile branch shows as the
            // placeholder.
            val business = businesses[selected.element]
            activity.viewModel.setAppBusinessProfile(business.id, business.displayName, business.logo ?: "", business.isActive)
            dialog.dismiss()
            // Switched to the business a notification named: its screen opens now.
            if (business.id == activity.intent.getStringExtra("businessId")) activity.openFcmTarget()
        }

        @JvmStatic
        fun onDialogConfirmClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        /**
         * cancel() differs from dismiss(): it also runs any cancel listener before the dialog
         * closes.
         */
        @JvmStatic
        fun onDialogCancelClick(dialog: AlertDialog, view: View) = dialog.cancel()

        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()
    }
}
