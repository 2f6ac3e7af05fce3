/*
 * Hosts the trading module's main screen: a drawer and a bottom bar driven by one navigation
 * controller, a header showing the user and the chosen business, and routing for notification
 * taps. Setup in onCreate registers listeners, then collects the view model's stateEvent flow and
 * observes its LiveData results, and only then sends the first Role event, so no answer arrives
 * before a handler exists. Business choice, logout, forced update and terms checks each run as a
 * request to a view model whose result comes back through one of these handlers. Notification
 * extras on the launch intent are checked against the current business by handleFCMResult, which
 * either opens a detail screen, offers a business switch that re-enters it through SwitchBusiness,
 * or shows an error dialog.
 */
package com.sybelix.trading.ui.main

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.sybelix.common.business.domain.utils.collectLatestFlow
import com.sybelix.common.business.domain.utils.CommonUtils.showShortToast
import com.sybelix.common.ui.activities.personalDetails.PersonalDetailsActivity
import com.sybelix.common.ui.activities.termsConditions.TermsAndConditionsViewModel
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.ui.buyLeads.getCurrentDestinationId
import com.sybelix.trading.R
import com.sybelix.trading.databinding.ActivityTradingMainBinding
import com.sybelix.trading.ui.marketTorneToDetails.MarketTorneToDetailsActivity
import com.sybelix.trading.ui.marketSellOfferDetails.MarketSellOfferDetails
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.BidRecieveRequestDetailedActivity
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.RecieveRequestDetailedActivity
import com.sybelix.trading.ui.myTrades.buyer.BuyerDetailedActivity
import com.sybelix.trading.ui.myTrades.seller.SellerTradeDetailActivity
import com.sybelix.trading.ui.tradeRequests.TradeRequestsActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.ui.launchpad.InAppUpdate
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.business2.MyBusinesses
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import terms.TermsAndConditionResponse
import com.sybelix.common.datasource.network.models.forceUpdate.GetForceUpdateResponse

/**
 * Hilt injects the Glide request manager before onCreate runs; both view models are scoped to this
 * activity, so all fragments and handlers here share one instance of each.
 */
@AndroidEntryPoint
class TradingMainActivity : Hilt_TradingMainActivity() {

    /**
     * Inflated in onCreate before anything else touches it; every view lookup below, including the
     * drawer header and the progress bar, goes through this binding.
     */
    lateinit var binding: ActivityTradingMainBinding
    /**
     * Bound to the nav host in onCreate and shared by the bottom bar, the drawer, back handling
     * and navigateToMenuItem, so they all act on one back stack.
     */
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Target business id and name copied from the launch intent by handleFCMResult; the
     * SwitchBusiness branch later searches the loaded list for this id, so it must be set before a
     * switch is asked for.
     */
    private var businessId: String? = null
    private var businessName: String? = null

    /**
     * Used only for the business logo in the header; the user's profile picture is loaded through
     * Glide.with(this) instead.
     */
    @Inject
    lateinit var glideRequestManager: RequestManager
    /**
     * Created only when the forced-update check says no force is needed; kept in a field so
     * onDestroy can release it.
     */
    private var inAppUpdate: InAppUpdate? = null
    val tradingViewModel: TradingMainViewModel by viewModels()
    private val termsViewModel: TermsAndConditionsViewModel by viewModels()

    companion object {
        // Zero serves both as the drawer header index and as the first position of a one-item
        // business list.
        private const val DEFAULT_TAB_INDEX = 0
        // Start index of the single-choice dialogs this screen opens
        const val noFlags = 0
    }

    /**
     * An open drawer takes the back press first; only with it closed does back reach navigation or
     * the view model.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            // Only on the home tab is back routed through the view model, which answers with
            // BackPressed; other destinations pop the back stack normally.
            if (navController.getCurrentDestinationId() == R.id.nav_trading_home) {
                // The view model decides between leaving to the launchpad and a normal back press
                tradingViewModel.onBackPress()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Order matters: the toolbar must be the support action bar before
     * setupActionBarWithNavController, and all observers are registered before setStateEvent at
     * the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTradingMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appbarMain.toolbar)

        navController = findNavController(R.id.nav_host_fragment_content_trading)
        // Destinations in this set count as top level, so the toolbar shows the drawer icon there
        // instead of an up arrow, and navigateUp opens the drawer rather than popping.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_trading_home,
                R.id.nav_trading_myActivity,
                R.id.nav_trading_myTrades,
                R.id.nav_trading_emd,
                R.id.tradeRequestsActivity
            ), binding.drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Both menus are wired to the controller so the selected item follows the current
        // destination; the item listeners set further down replace the ones installed here.
        binding.appbarMain.bottomNav.setupWithNavController(navController)
        binding.navView.setupWithNavController(navController)
        // The nav_farmer group is made visible explicitly, whatever the menu resource sets.
        binding.navView.menu.setGroupVisible(R.id.nav_farmer, true)

        setupHeaderView()

        setupFooterView()

        // The version text is a literal here and is formatted into the app_version string shown in
        // the drawer.
        val textVersionName: String = "1.1.28"
        binding.navView.findViewById<MaterialTextView>(R.id.txt_appVersion).text =
            getString(R.string.app_version, textVersionName)

        // Indefinite, so the bar stays until showNetworkSnackBar dismisses it on reconnect.
        snack = (Snackbar.make(binding.root, getString(R.string.text_network_not_available), Snackbar.LENGTH_INDEFINITE))

        // Set after setupWithNavController so this listener wins; returning true keeps the tapped
        // item highlighted even when navigateToMenuItem skips navigation.
        binding.appbarMain.bottomNav.setOnNavigationItemSelectedListener { item ->
            navigateToMenuItem(item.itemId)
            true
        }

        binding.navView.setNavigationItemSelectedListener { item ->
            navigateToMenuItem(item.itemId)
            true
        }

        // Extras from a success screen pick the start page: FROMSUCCESS with isSellOffer opens
        // commodity details on its second tab (SecondTab = 1), FROMSUCCESS alone opens My
        // Activity, and FROMSUCCESSMYTRADE opens My Trades.
        val isFromSuccessScreen = intent.getBooleanExtra("FROMSUCCESS", false)
        val isITrade = intent.getBooleanExtra("isSellOffer", false)
        if (isFromSuccessScreen) {
            if (isITrade) {
                val args = Bundle().apply { putInt("SecondTab", 1) }
                navController.navigate(
                    R.id.action_nav_trading_home_to_nav_trading_commodity_details, args
                )
            } else {
                navController.navigate(R.id.nav_trading_myActivity)
            }
        }

        val isFromSuccessScreenMyTrade = intent.getBooleanExtra("FROMSUCCESSMYTRADE", false)
        if (isFromSuccessScreenMyTrade) {
            navController.navigate(R.id.nav_trading_myTrades)
        }

        // These two requests load data whose answers arrive later as events, such as SwitchMenu
        // for the role.
        tradingViewModel.getUserType()

        tradingViewModel.getUserRole()


        // Each event type the view model emits updates the header, the menus or the task; the
        // branches run on the collecting coroutine, so the UI work happens where the flow is
        // collected.
        collectLatestFlow(tradingViewModel.stateEvent) {
            when (it) {
                is SetUserDetails -> {
                    // All header lookups use header index 0, the single header the drawer view
                    // holds.
                    val headerView = binding.navView.getHeaderView(DEFAULT_TAB_INDEX)
                    headerView.findViewById<MaterialTextView>(R.id.nav_user_name).text = it.name
                    headerView.findViewById<MaterialTextView>(R.id.nav_user_contact).text =
                        "+91-${it.mobileNumber}"
                    headerView.findViewById<MaterialTextView>(R.id.nav_user_email).text = it.email
                    // The verified icon is only ever added, never cleared, so a later unverified
                    // update leaves it on the TextView.
                    if (it.isEmailVerified) {
                        headerView.findViewById<MaterialTextView>(R.id.nav_user_email)
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_email_verified, 0)
                    }
                    // Failed or empty loads fall back to the same circle placeholder.
                    Glide.with(this).load(it.userProfilePic)
                        .placeholder(R.drawable.ic_profile_circle).error(R.drawable.ic_profile_circle)
                        .into(headerView.findViewById(R.id.img_profile_pic))
                }

                is SetBusinessSwitchView -> {
                    val headerView = binding.navView.getHeaderView(DEFAULT_TAB_INDEX)
                    // The switcher and its divider appear together, only for business users.
                    if (it.isBusinessUser) {
                        headerView.findViewById<LinearLayout>(R.id.switch_business_container).visibility =
                            View.VISIBLE
                        headerView.findViewById<View>(R.id.nav_divider).visibility = View.VISIBLE
                    } else {
                        headerView.findViewById<LinearLayout>(R.id.switch_business_container).visibility =
                            View.GONE
                        headerView.findViewById<View>(R.id.nav_divider).visibility = View.GONE
                    }
                }

                is SetAppBusinessProfile -> {
                    val headerView = binding.navView.getHeaderView(DEFAULT_TAB_INDEX)
                    headerView.findViewById<MaterialTextView>(R.id.nav_business_name).text =
                        if (it.id.isEmpty()) getString(R.string.choose_business) else it.name
                    glideRequestManager.load(it.logo).placeholder(R.drawable.ic_circle_business)
                        .into(headerView.findViewById(R.id.nav_business_logo))
                }

                is ShowBusinessList -> {
                    // With several businesses the user picks one in a dialog, with exactly one it
                    // is applied at once, and with none a toast is shown.
                    val businessList = it.data
                    if (businessList.isNotEmpty()) {
                        if (businessList.size > 1) {
                            // Reads the name in the header now to preselect the matching row.
                            val getCheckedItem =
                                binding.navView.getHeaderView(DEFAULT_TAB_INDEX)
                                    .findViewById<MaterialTextView>(R.id.nav_business_name)
                                    .text
                            val businessNames: ArrayList<String> = ArrayList()
                            // A one-element array holds the selected index so both the row
                            // listener and the OK button can read and change it; it stays 0 when
                            // no name matches.
                            var checkedItem = intArrayOf(0)
                            businessList.forEach { item ->
                                businessNames.add(item.displayName)
                            }
                            // No break, so with duplicate names the last match wins; for names [A,
                            // B, B] and header text B, index 2 is preselected.
                            for (i in 0..businessNames.size - 1) {
                                if (businessNames[i] == getCheckedItem) checkedItem[0] =
                                    i
                            }
                            val titleView = TextView(this@TradingMainActivity.binding.root.context)
                            titleView.text = getString(R.string.choose_business)
                            titleView.setBackgroundColor(
                                ContextCompat.getColor(binding.root.context, R.color.primary)
                            )
                            titleView.setPadding(10, 40, 10, 40)
                            titleView.gravity = Gravity.CENTER
                            titleView.setTextColor(Color.WHITE)
                            titleView.textSize = 16f
                            titleView.isAllCaps = true
                            val dialog =
                                MaterialAlertDialogBuilder(this@TradingMainActivity.binding.root.context, R.style.MaterialAlertDialog_Rounded)
                            dialog.setCustomTitle(titleView)
                            // Tapping a row only records its position; nothing is applied until
                            // OK.
                            dialog.setSingleChoiceItems(
                                businessNames.toTypedArray<CharSequence>(),
                                checkedItem[0]
                            ) { dialog1, position -> checkedItem[0] = position }
                            dialog.setNegativeButton(
                                this@TradingMainActivity.binding.root.context.getString(R.string.btn_cancel)
                            ) { dialog1, position -> dialog1.dismiss() }
                            // OK applies the business at the recorded index; a missing logo
                            // becomes an empty string.
                            dialog.setPositiveButton(
                                this@TradingMainActivity.binding.root.context.getString(R.string.btn_ok)
                            ) { dialog1, position ->
                                val index = checkedItem[0]
                                val business = businessList[index]
                                this.tradingViewModel.setAppBusinessProfile(
                                    business.id, business.displayName, business.logo.orEmpty(), business.isActive
                                )
                            }
                            dialog.create().show()
                        } else {
                            // The single business is applied without asking; a null or empty logo
                            // both become an empty string.
                            this.tradingViewModel.setAppBusinessProfile(
                                businessList[DEFAULT_TAB_INDEX].id, businessList[DEFAULT_TAB_INDEX].displayName,
                                businessList[DEFAULT_TAB_INDEX].logo?.takeIf { state -> state.isNotEmpty() }.orEmpty(), businessList[DEFAULT_TAB_INDEX].isActive
                            )
                        }
                    } else {
                        showShortToast(this, getString(R.string.no_business_found))
                    }
                }

                is MainLoadEvent -> {
                    // Before going to login, all notifications shown by the app are cancelled so
                    // none leads back into the old session.
                    val notificationManager = NotificationManagerCompat.from(this)
                    notificationManager.cancelAll()
                    val intent = Intent(this, LoginActivity::class.java).apply {
                        // Clearing the task makes login the only activity left, so back cannot
                        // return here.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                    finish()
                }

                is SwitchMenu -> {
                    // Roles other than the three listed get a different bottom menu; clearing
                    // first stops the new items being added to the old ones.
                    if (it.role != getString(R.string.business_owner)
                        && it.role != getString(R.string.slcm_business_owner)
                        && it.role != getString(R.string.normal_user)
                    ) {
                        binding.appbarMain.bottomNav.menu.clear()
                        binding.appbarMain.bottomNav.inflateMenu(R.menu.trading_drawer_bottom_nav_module)
                    }
                }

                is BackPressed -> {
                    // Same role test as SwitchMenu: the three listed roles go to the launchpad as
                    // a fresh task, every other role takes a normal back press.
                    if (it.role != getString(R.string.business_owner)
                        && it.role != getString(R.string.slcm_business_owner)
                        && it.role != getString(R.string.normal_user)
                    ) {
                        super.onBackPressed()
                    } else {
                        val intent = Intent(this, LaunchpadActivity::class.java).apply {
                            flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        startActivity(intent)
                        finish()
                    }
                }

                is FcmNotification -> {
                    // The event carries the current business id and account type, which
                    // handleFCMResult compares with the notification's extras.
                    handleFCMResult(it.businessId, it.isBusinessUser)
                }

                is SwitchBusiness -> {
                    // Looks up the business named by the notification among the freshly loaded
                    // list, matching on the id saved by handleFCMResult.
                    val businessList = it.data
                    val businessData = businessList.find { item ->
                        item.id == this.businessId
                    }
                    if (businessData == null)
                        showShortToast(this, "Business ${this.businessName} not found")
                    else {
                        // The business is applied first, then routing re-runs with its id, so the
                        // id check in handleFCMResult now matches and the detail screen opens.
                        this.tradingViewModel.setAppBusinessProfile(
                            businessData.id, businessData.displayName, businessData.logo.orEmpty(),
                            businessData.isActive
                        )
                        this.handleFCMResult(
                            businessId = businessData.id,
                            isBusinessUser = it.isBusinessUser
                        )
                    }
                }
            }
        }

        // Loaded businesses are passed back to the view model, which answers with
        // ShowBusinessList; the cast assumes a successful result holds List<MyBusinesses>.
        this.tradingViewModel.myBusinessesLiveData.observe(this) { state ->
            when (state) {
                is LoadingState -> showProgress(state.isLoading)
                is ResultError -> showShortToast(this, state.exception.message ?: getString(R.string.text_we_are_sorry))
                is ResultSuccess -> {
                    val businessList = state.data as List<MyBusinesses>
                    this.tradingViewModel.setMyBusinessesList(businessList)
                }
            }
        }

        // Errors from the switch load are ignored; success lets the view model emit
        // SwitchBusiness.
        this.tradingViewModel.myBusinessesSwitchLiveData.observe(this) { state ->
            when (state) {
                is LoadingState -> showProgress(state.isLoading)
                is ResultError -> {}
                is ResultSuccess -> {
                    val userRole = state.data as List<MyBusinesses>
                    this.tradingViewModel.switchMyBusinessesList(userRole)
                }
            }
        }

        this.tradingViewModel.logoutLiveData.observe(this) { state ->
            when (state) {
                is LoadingState -> showProgress(state.isLoading)
                is ResultError -> showShortToast(this, state.exception.message ?: getString(R.string.text_we_are_sorry))
                is ResultSuccess -> {
                    // A successful profile result starts logout, which later arrives as
                    // MainLoadEvent.
                    this.tradingViewModel.logOut()
                }
            }
        }

        // A required update shows a dialog that cannot be dismissed by back or outside touch,
        // leaving the store button as the only action; otherwise the in-app update flow is
        // started.
        this.tradingViewModel.canShowForceUpdateLiveData.observe(this) { state ->
            when (state) {
                is LoadingState -> showProgress(state.isLoading)
                is ResultError -> showShortToast(this, state.exception.message!!)
                is ResultSuccess -> {
                    if ((state.data as GetForceUpdateResponse).data.isRequiredForceUpdate) {
                        val dialog = Dialog(this)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setCancelable(false)
                        dialog.setContentView(R.layout.force_update_layout)
                        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.setCanceledOnTouchOutside(false)
                        val cancel = dialog.findViewById<MaterialButton>(R.id.updateBtn)
                        // The market scheme is tried first; when no app handles it,
                        // ActivityNotFoundException is caught and the store's web page is opened
                        // instead.
                        cancel.setOnClickListener {
                            val appUrl = "market://details?id=$packageName"
                            val appUrl1 =
                                "https://play.google.com/store/apps/details?id=$packageName"
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, appUrl.toUri()))
                            } catch (e: ActivityNotFoundException) {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW, appUrl1.toUri()
                                    )
                                )
                            }
                        }
                        dialog.show()
                    } else {
                        // onResume is called by hand right after creation to start the check now,
                        // not at the next resume.
                        inAppUpdate = InAppUpdate(this)
                        inAppUpdate?.onResume()
                    }
                }
            }
        }

        // Runs on every result because onResume asks again, so returning without accepting
        // triggers the terms screen again.
        this.termsViewModel.termsStateLiveData.observe(this) { state ->
            when (state) {
                is LoadingState -> showProgress(state.isLoading)
                is ResultError -> {}
                is ResultSuccess -> {
                    // Check if terms need to be accepted
                    if (!(state.data as TermsAndConditionResponse).data.isTermsAccepted) {
                        val intent = Intent(this, TermsConditionsActivity::class.java)
                        // IS_FROM_LAUNCH is passed so the terms screen can tell this start from
                        // other entry points.
                        intent.putExtra("IS_FROM_LAUNCH", true)
                        startActivity(intent)
                    }
                }
            }
        }

        // The extra is removed after the profile screen starts, so later reads of this activity's
        // intent no longer see it.
        if (intent.getBooleanExtra("COMPLETE_PROFILE", false)) {
            val intent = Intent(this, PersonalDetailsActivity::class.java)
            startActivity(intent)
            this.intent.removeExtra("COMPLETE_PROFILE")
        }

        // Only the presence of FROM_FCM on a first launch matters here; the view model's answer
        // comes back as FcmNotification.
        if (savedInstanceState == null && intent.hasExtra("FROM_FCM")) {
            tradingViewModel.getBusinessId()
        }

        // Sent after every observer is registered so none of the resulting events or states are
        // missed: asks whether a forced update is due.
        this.tradingViewModel.setStateEvent(MainEventType.Role)
    }

    /**
     * The switch row's click handling is given to MainMenuClickListener with this activity and
     * code 0.
     */
    private fun setupHeaderView() {
        val headerView = binding.navView.getHeaderView(DEFAULT_TAB_INDEX)
        // Loads the businesses again and offers them in the chooser (ShowBusinessList), closing the drawer.
        headerView.findViewById<LinearLayout>(R.id.switch_business_container).setOnClickListener(MainMenuClickListener(this, 0))
    }

    /**
     * The drawer is closed before logout starts; the result comes back through logoutLiveData.
     */
    private fun setupFooterView() {
        val btnLogout = binding.navView.findViewById<MaterialButton>(R.id.btn_logout)
        btnLogout.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            tradingViewModel.callLogOut()
        }
    }

    /**
     * Only an InAppUpdate created by the forced-update branch needs releasing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (inAppUpdate != null) {
            inAppUpdate!!.onDestroy()
        }
    }

    /**
     * Runs on each return to the screen: preferences are reloaded so the header reflects changes
     * made elsewhere, a spinner left from a paused request is hidden, and terms acceptance is
     * checked again.
     */
    override fun onResume() {
        super.onResume()
        this.tradingViewModel.setUserPreference()
        this.tradingViewModel.getPrefUserDetails()
        this.tradingViewModel.getPrefBusinessDetails()
        showProgress(false)
        // Check terms and conditions acceptance
        this.termsViewModel.isTermsAndConditionAccepted()

    }

    /**
     * Decides where a notification tap leads: an error dialog when the account type does not fit,
     * a switch prompt when it targets another business, or the matching detail screen.
     */
    private fun handleFCMResult(
        businessId: String,
        isBusinessUser: Boolean
    ) {
        val fromFCm = intent.getStringExtra("FROM_FCM")

        // Fields are read from the launch intent each time, not from the arguments; the
        // SwitchBusiness branch uses these fields to find the target business after a switch.
        this.businessId = intent.getStringExtra("businessId")
        this.businessName = intent.getStringExtra("businessName")

        // Passes only when a non-empty business name matches a business account or a missing name
        // matches a personal one; for example, a name with isBusinessUser false fails the first
        // part and shows the personal-account error.
        if ((this.businessName != null && !this.businessName!!.isEmpty() || !isBusinessUser) && (this.businessName == null || this.businessName!!.isEmpty() || isBusinessUser)) {
            // The notification belongs to another business: offer to switch first
            if (!this.businessId.isNullOrEmpty() && this.businessId != businessId) {
                // The dialog is shown before its views are looked up, since an AlertDialog's
                // custom view is only installed once it is shown.
                val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
                builder.setView(LayoutInflater.from(this).inflate(R.layout.dialog_cancel_subscription, null))
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(true)
                if (!dialog.isShowing) {
                    dialog.show()
                }
                dialog.findViewById<MaterialTextView>(R.id.dialogTitle)!!.text =
                    getString(R.string.text_switch_business)
                dialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!.text =
                    String.format(getString(R.string.text_switch_business_content), this.businessName)
                dialog.findViewById<CircleImageView>(R.id.dialogIcon)
                    ?.setImageResource(R.drawable.ic_circle_business_dialog)
                val cancelButton = dialog.findViewById<MaterialButton>(R.id.dialogButtonCancel)
                val okButton = dialog.findViewById<MaterialButton>(R.id.dialogButtonOk)
                okButton?.text = getString(R.string.text_yes)
                cancelButton?.text = getString(R.string.text_No)
                // Yes asks the view model to switch, which leads to SwitchBusiness and back into
                // this method with the new id.
                okButton?.setOnClickListener {
                    dialog.dismiss()
                    tradingViewModel.switchBusiness()
                }
                cancelButton?.setOnClickListener {
                    dialog.dismiss()
                }
                // Routing is left to run again after the switch, through SwitchBusiness
                // calling back into this method.
                return
            }
            // Without FROM_FCM nothing is opened; the when below picks a target screen by the
            // notification type string.
            if (fromFCm != null) {
                val notificationIntent = when (fromFCm) {
                    "SellOfferDetails" -> {
                        // Each case reads its own id extra and returns without navigating when
                        // that id is null or empty.
                        val tradeRequestId = this.intent.getStringExtra("TRADELEADID")
                        if (!tradeRequestId.isNullOrEmpty()) {
                            Intent(this, MarketSellOfferDetails::class.java).apply {
                                // SINGLE_TOP reuses the target activity if it is already on top
                                // instead of stacking another copy.
                                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                putExtra("tradeRequestId", tradeRequestId)
                                putExtra("SellOfferList", data)
                                putExtra("Status", "SellOffer")
                            }
                        } else return
                    }

                    "BuyerTradeStatusDetails" -> {
                        val tradeId = intent.getStringExtra("TRADEID")
                        if (!tradeId.isNullOrEmpty()) {
                            Intent(this, BuyerDetailedActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                putExtra("TradeLeadId", tradeId)
                            }
                        } else return
                    }

                    "BuyerTradeShipmentDetails" -> {
                        val tradeId = intent.getStringExtra("TRADEID")
                        if (!tradeId.isNullOrEmpty()) {
                            Intent(this, BuyerDetailedActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                // The tab1 extra distinguishes the shipment case from the status
                                // case, which open the same activity.
                                putExtra("tab1", "tab1")
                                putExtra("TradeLeadId", tradeId)
                            }
                        } else return
                    }

                    "SellerTradeShipmentDetails" -> {
                        val tradeId = intent.getStringExtra("TRADEID")
                        if (!tradeId.isNullOrEmpty()) {
                            Intent(this, SellerTradeDetailActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                putExtra("tab1", "tab1")
                                putExtra("TradeLeadId", tradeId)
                            }
                        } else return
                    }

                    "TorneToDetails" -> {
                        val tradeRequestId = intent.getStringExtra("TRADELEADID")
                        if (!tradeRequestId.isNullOrEmpty()) {
                            Intent(this, MarketTorneToDetailsActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                putExtra("TradeRequestId", tradeRequestId)
                                putExtra("TorneToList", data)
                                putExtra("Status", "TorneTo")
                            }
                        } else return
                    }

                    "SellerRecieveRequestDetailed" -> {
                        val tradeRequestId =
                            intent.getStringExtra("TRADEREQUESTID")
                        if (!tradeRequestId.isNullOrEmpty()) {
                            Intent(
                                this, RecieveRequestDetailedActivity::class.java
                            ).apply {
                                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                putExtra("TradeRequestId", tradeRequestId)
                            }
                        } else return
                    }

                    "SellerTradeStatusDetails" -> {
                        val tradeId = intent.getStringExtra("TRADEID")
                        if (!tradeId.isNullOrEmpty()) {
                            Intent(this, SellerTradeDetailActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                putExtra("TradeLeadId", tradeId)
                            }
                        } else return
                    }

                    "BuyerTradeSuccessPayment" -> {
                        val tradeId = intent.getStringExtra("TRADEID")
                        if (!tradeId.isNullOrEmpty()) {
                            Intent(this, BuyerDetailedActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                putExtra("TradeLeadId", tradeId)
                            }
                        } else return
                    }

                    "BuySentRequestWithReview" -> {
                        val tradeRequestId = intent.getStringExtra("TRADEREQUESTID")
                        if (!tradeRequestId.isNullOrEmpty()) {
                            Intent(this, MarketSellOfferDetails::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                putExtra(
                                    "TradeRequestId", tradeRequestId
                                )
                                // This type and BuyerSentRequestDetailed both open the sell offer
                                // screen in viewOffer mode.
                                putExtra(
                                    "Status",
                                    "viewOffer"
                                )
                            }
                        } else return
                    }

                    "BuyerRecieveRequestDetailed" -> {
                        val tradeRequestId =
                            intent.getStringExtra("TRADEREQUESTID")
                        if (!tradeRequestId.isNullOrEmpty()) {
                            Intent(
                                this, BidRecieveRequestDetailedActivity::class.java
                            ).apply {
                                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                putExtra("TradeRequestId", tradeRequestId)
                            }
                        } else return
                    }

                    "BuyerTradeRetryPayment" -> {
                        val tradeId = intent.getStringExtra("TRADEID")
                        if (!tradeId.isNullOrEmpty()) {
                            Intent(this, BuyerDetailedActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                // The Retry Payment value is passed as tradeTypeStatus so the
                                // detail screen can tell this case from the other payment
                                // notifications.
                                putExtra("TradeLeadId", tradeId)
                                putExtra(
                                    "tradeTypeStatus",
                                    "Retry Payment"
                                )
                            }
                        } else return
                    }

                    "BuyerSentRequestDetailed" -> {
                        val tradeRequestId = intent.getStringExtra("TRADEREQUESTID")
                        Intent(this, MarketSellOfferDetails::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            putExtra(
                                "TradeRequestId", tradeRequestId
                            )
                            putExtra(
                                "Status",
                                "viewOffer"
                            )
                        }
                    }

                    "BuySentRequestDetailed" -> {
                        val tradeRequestId = intent.getStringExtra("TRADEREQUESTID")
                        if (!tradeRequestId.isNullOrEmpty()) {
                            // This type and SellerSentRequestDetailed both open the same screen in
                            // ViewBid mode.
                            Intent(this, MarketTorneToDetailsActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                putExtra("TradeRequestId", tradeRequestId)
                                putExtra("Status", "ViewBid")
                            }
                        } else return
                    }

                    "SellerSentRequestDetailed" -> {
                        val tradeRequestId = intent.getStringExtra("TRADEREQUESTID")
                        if (!tradeRequestId.isNullOrEmpty()) {
                            Intent(this, MarketTorneToDetailsActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                putExtra("TradeRequestId", tradeRequestId)
                                putExtra("Status", "ViewBid")
                            }
                        } else return
                    }

                    else -> {
                        return
                    }
                }
                // Reached only when a case produced an Intent; every failing case has already
                // returned.
                startActivity(notificationIntent)
            }
        } else {
            // Chooses the message by account type: a personal account was given a business
            // notification, or a business account a personal one.
            val errorMessage = if (!isBusinessUser) {
                getString(R.string.personal_account_cant_access_business_notification)
            } else {
                getString(R.string.business_account_cant_access_personal_notification)
            }
            showErrorDialog(errorMessage)
        }
    }

    /**
     * Shows a one-button apology dialog that only the Done button closes, since outside touches
     * are ignored.
     */
    private fun showErrorDialog(description: String) {
        val dialog = MaterialAlertDialogBuilder(this@TradingMainActivity, R.style.MaterialAlertDialog_Rounded)
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.dialog_success, null, false))
        val dialogCreate = dialog.create()
        dialogCreate.setCanceledOnTouchOutside(false)
        if (!dialogCreate.isShowing) {
            // Shown first so findViewById below finds the inflated layout's views.
            dialogCreate.show()
        }
        dialogCreate.findViewById<CircleImageView>(R.id.dialogIcon)!!.setImageDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_user_exists, null)
        )
        dialogCreate.findViewById<MaterialTextView>(R.id.dialogTitle)!!.text = getString(R.string.text_we_are_sorry)
        dialogCreate.findViewById<MaterialTextView>(R.id.dialogDescription)!!.text = description
        val dialogButton = dialogCreate.findViewById<MaterialButton>(R.id.dialogButton)!!
        dialogButton.text = getString(R.string.text_done)
        dialogButton.setOnClickListener {
            dialogCreate.dismiss()
        }
    }

    /**
     * Returning true without inflating anything leaves the options menu empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    /**
     * navigateUp with the configuration opens the drawer on top-level destinations and pops
     * elsewhere; the super call is the fallback when nothing handles it.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_trading)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * INVISIBLE rather than GONE, so the layout keeps its space and does not jump when the bar
     * toggles.
     */
    fun showProgress(enable: Boolean) {
        binding.appbarMain.progressBarTrading.visibility = if (enable) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Called by the base class with connectivity changes; the reconnect toast only appears when
     * the offline bar was actually showing.
     */
    override fun showNetworkSnackBar(isNetworkConnected: Boolean) {
        if (isNetworkConnected) {
            if (snack.isShown) {
                showShortToast(this, getString(R.string.text_network_connected))
                snack.dismiss()
            }
        } else {
            snack.show()
        }
    }

    /**
     * Shared by the bottom bar and the drawer; each tab navigates only when not already there, so
     * repeat taps do not stack copies.
     */
    fun navigateToMenuItem(itemId: Int) {
        when (itemId) {
            R.id.nav_trading_home -> {
                if (navController.getCurrentDestinationId() != R.id.nav_trading_home) {
                    // Popping up to and including the start destination clears the back stack,
                    // leaving a single fresh home screen.
                    navController.navigate(
                        R.id.nav_trading_home, null,
                        NavOptions.Builder()
                            .setPopUpTo(navController.graph.startDestinationId, true).build()
                    )
                }
            }

            R.id.nav_trading_myActivity -> {
                if (navController.getCurrentDestinationId() != R.id.nav_trading_myActivity) {
                    navController.navigate(R.id.nav_trading_myActivity)
                }
            }

            R.id.nav_trading_myTrades -> {
                if (navController.getCurrentDestinationId() != R.id.nav_trading_myTrades) {
                    navController.navigate(R.id.nav_trading_myTrades)
                }
            }

            R.id.nav_trading_emd -> {
                if (navController.getCurrentDestinationId() != R.id.nav_trading_emd) {
                    navController.navigate(R.id.nav_trading_emd)
                }
            }

            R.id.nav_trading_profile -> {
                // The guard compares the fragment id that is navigated to, so a repeat tap does
                // not stack another profile.
                if (navController.getCurrentDestinationId() != R.id.profileFragmentTrading) {
                    navController.navigate(R.id.profileFragmentTrading)
                }
            }

            // Exit returns to the launchpad as a new task and finishes this screen.
            R.id.nav_trading_exit -> {
                val intent = Intent(this, LaunchpadActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
                finish()
            }

            // This item starts a separate activity instead of a destination, even though its id is
            // also listed as top level.
            R.id.tradeRequestsActivity -> {
                startActivity(Intent(this, TradeRequestsActivity::class.java))

            }
        }
        // The drawer closes after any item, including ids matched by no branch.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }
}
