/*
 * Hosts the QC module: one NavController drives the toolbar, the drawer and the bottom navigation,
 * and every menu tap goes through navigateToDestination. The view model sends one-shot events on
 * eventFlow that the collector in onCreate turns into UI: drawer header contents, a business
 * chooser, logout to the login screen, back handling, notification handling and the jump to an
 * upload screen. Its LiveData states drive the progress bar, the force-update dialog and the terms
 * check. An upload first needs location, which takes this path: requestLocationPermission,
 * onRequestPermissionsResult, checkGpsAndFetchLocation, the fused last location or fetchLocation
 * polling, reverseGeocode, and finally mainViewModel.checkIsSLCMUser(bundle). The latitude,
 * longitude and locationRetryCount fields carry state between these steps, and businessId and
 * businessName carry state between the notification handling steps.
 */
package com.sybelix.qc.ui.main

import com.sybelix.qc.R as AppResources
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.sybelix.common.business.domain.utils.collectLatestFlow
import com.sybelix.common.business.domain.utils.showLongToast
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.common.ui.activities.personalDetails.PersonalDetailsActivity
import com.sybelix.common.ui.activities.termsConditions.TermsAndConditionsViewModel
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.ui.buyLeads.BuyLeadsHelper
import com.sybelix.qc.ui.home.QcSharedViewModel
import com.sybelix.qc.ui.qcReportDetails.QcReportDetailsActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.login.LoginActivity
import databinding.ActivityQcMainBinding
import com.project.sybelix.ui.launchpad.InAppUpdate
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import app.business2.MyBusinesses
import com.sybelix.common.datasource.network.models.forceUpdate.GetForceUpdateResponse
import terms.TermsAndConditionResponse

class QcMainActivity :
  Hilt_QcMainActivity() {
  companion object {
    /**
     * Both location permissions are requested together. The order matters, because
     * onRequestPermissionsResult reads only grantResults[0], which is the coarse entry.
     */
    @JvmField
    val LOCATION_PERMISSIONS = listOf(
      android.Manifest.permission.ACCESS_COARSE_LOCATION,
      android.Manifest.permission.ACCESS_FINE_LOCATION
    ).toTypedArray()
    /**
     * Decides what a notification intent may open. mainViewState is the id of the business now
     * selected. Example: a business user, extras businessName "X" and businessId "B2", and
     * mainViewState "B1": the switch dialog is shown. The same call with mainViewState "B2" skips
     * the dialog and opens the report details when FROM_FCM is "qcReportDetails".
     */
    private fun handleNotificationIntent(
      qcMainActivity: QcMainActivity,
      mainViewState: String?,
      isBusinessUser: Boolean
    ) {
      // FROM_FCM names the notification's target. Only "qcReportDetails" leads anywhere below.
      val data = qcMainActivity.intent.getStringExtra("FROM_FCM")
      // These two extras are kept on the activity, because the SwitchBusiness event handler later
      // looks up businessId and shows businessName in its toast.
      qcMainActivity.businessId = qcMainActivity.intent.getStringExtra("businessId")
      qcMainActivity.businessName = qcMainActivity.intent.getStringExtra("businessName")
      // There are four cases. A business name with a personal user gets the personal-account
      // error. No name with a business user falls to the outer else and gets the business-account
      // error. The other two cases continue below.
      if (!qcMainActivity.businessName.isNullOrEmpty() || !isBusinessUser) {
        if ((qcMainActivity.businessName?.length ?: 0) > 0 && !isBusinessUser) {
          qcMainActivity.showErrorDialog(qcMainActivity.getString(AppResources.string.personal_account_cant_access_business_notification))
          return
        } else {
          // Switching is offered only when the notification names a business other than the
          // current one. Yes hands over to DialogClickListener with code 0, and the notification
          // goes no further here.
          if (!qcMainActivity.businessId.isNullOrEmpty() && qcMainActivity.businessId != mainViewState) {
            val builder =
              MaterialAlertDialogBuilder(qcMainActivity, AppResources.style.MaterialAlertDialog_Rounded)
            builder.setView(
              LayoutInflater.from(qcMainActivity)
                .inflate(AppResources.layout.dialog_cancel_subscription, null)
            )
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(true)
            // show() has to come before the lookups below, because the custom view is installed
            // only once the dialog is shown. Earlier lookups return null, and the !! calls would
            // throw.
            if (!dialog.isShowing) {
              dialog.show()
            }
            dialog.findViewById<MaterialTextView>(AppResources.id.dialogTitle)!!
              .text = qcMainActivity.getString(
              AppResources.string.text_switch_business
            )
            // The format string's placeholder is filled with the business name taken from the
            // notification.
            dialog.findViewById<MaterialTextView>(AppResources.id.dialogDescription)!!
              .text = String.format(
              qcMainActivity.getString(
                AppResources.string.text_switch_business_content
              ), qcMainActivity.businessName
            )
            dialog.findViewById<CircleImageView>(AppResources.id.dialogIcon)
              ?.setImageResource(AppResources.drawable.ic_circle_business_dialog)
            val cancelButton = dialog.findViewById<MaterialButton>(AppResources.id.dialogButtonCancel)
            val okButton = dialog.findViewById<MaterialButton>(AppResources.id.dialogButtonOk)
            okButton?.text =
              qcMainActivity.getString(AppResources.string.text_yes)
            cancelButton?.text =
              qcMainActivity.getString(AppResources.string.text_No)
            okButton?.setOnClickListener(DialogClickListener(qcMainActivity, dialog, 0))
            cancelButton?.setOnClickListener { dialog.dismiss() }
            return
          }
          // This is reached only when no switch is needed, meaning the ids match or the intent
          // carries no businessId.
          if (data == "qcReportDetails") {
            val reportId =
              qcMainActivity.intent.getStringExtra("REPORT_ID")
            // An empty or missing REPORT_ID leaves the method without opening anything.
            if (!reportId.isNullOrEmpty()) {
              val pendingIntent = Intent(qcMainActivity, QcReportDetailsActivity::class.java).apply {
                putExtra("REPORT_ID", reportId)
              }
              qcMainActivity.startActivity(pendingIntent)
              return
            }
          }
        }
      } else {
        // A business user opening a notification that carries no business name.
        qcMainActivity.showErrorDialog(qcMainActivity.getString(AppResources.string.business_account_cant_access_personal_notification))
        return
      }
    }
  }

  /**
   * Set only by reverseGeocode. Reading it earlier would throw, because it is lateinit.
   */
  private lateinit var address: String
  /**
   * Counts fetchLocation attempts. Both entry points into the upload flow reset it to 0 before
   * asking for permission, so every upload starts with a fresh budget.
   */
  var locationRetryCount = 0

  /**
   * The last accepted fix. A value of 0.0 is treated as having no location.
   */
  private var latitude = 0.0
  private var longitude = 0.0
  /**
   * Filled from the extras of a notification intent in handleNotificationIntent.
   */
  private var businessId: String? = null
  private var businessName: String? = null
  /**
   * Passed to requestPermissions and matched again in onRequestPermissionsResult.
   */
  val locationRequestCode = 101
  lateinit var navController: NavController
  lateinit var binding: ActivityQcMainBinding
  private lateinit var appBarConfiguration: AppBarConfiguration

  @Inject
  lateinit var glideRequestManager: RequestManager

  /**
   * Created in onCreate. checkGpsAndFetchLocation reads its lastLocation.
   */
  lateinit var fusedLocationProviderClient: FusedLocationProviderClient

  /**
   * Both view models are scoped to this activity, so they survive configuration changes along with
   * their state.
   */
  val mainViewModel: QcMainViewModel by viewModels()
  val sharedViewModel: QcSharedViewModel by viewModels()
  private val termsViewModel: TermsAndConditionsViewModel by viewModels()

  /**
   * Created only when the force-update check succeeds, which is why onDestroy tests isInitialized
   * first.
   */
  lateinit var inAppUpdate: InAppUpdate

  /**
   * The listeners and observers are attached before the view model is set to IDLE at the end of
   * this method.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityQcMainBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setSupportActionBar(binding.appbarMain.toolbar)
    // This client has to exist before any call to checkGpsAndFetchLocation, including one made
    // from onCreate through checkLocationPermissionForUpload.
    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

    val drawerLayout: DrawerLayout = binding.drawerLayout

    val navView: NavigationView = binding.navViewQc
    navController =
      findNavController(AppResources.id.nav_host_fragment_content_qc)
    // On these destinations the toolbar shows the drawer icon instead of an up arrow.
    val topLevelDestinations = setOf(
      AppResources.id.nav_qc_home,
      AppResources.id.nav_qc_myPlans,
      AppResources.id.nav_qc_settings,
      AppResources.id.nav_qc_demo,
      AppResources.id.nav_qc_business_units
    )
    // The fallback returns false, so when navigateUp cannot go further, onSupportNavigateUp moves
    // on to super.
    appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
      .setOpenableLayout(drawerLayout)
      .setFallbackOnNavigateUpListener {
        false
      }
      .build()
    setupActionBarWithNavController(navController, appBarConfiguration)
    // Ties the selected state of the bottom bar and the drawer to the destination. The listeners
    // set further down replace their default click handling.
    binding.appbarMain.bottomNav.setupWithNavController(navController)
    navView.setupWithNavController(navController)
    // The drawer shows the nav_farmer group and hides the nav_trader group.
    navView.menu.setGroupVisible(AppResources.id.nav_farmer, true)
    navView.menu.setGroupVisible(AppResources.id.nav_trader, false)
    // The switch-business row offers the user's businesses and logout asks to confirm first. The
    // row's visibility is set by SetBusinessSwitchView.
    navView.getHeaderView(0)
      .findViewById<LinearLayout>(AppResources.id.switch_business_container)
      .setOnClickListener(MainMenuClickListener(this, 1))
    (navView.findViewById<View>(AppResources.id.btn_logout) as MaterialButton)
      .setOnClickListener(MainMenuClickListener(this, 2))
    (navView.findViewById<View>(AppResources.id.txt_appVersion) as MaterialTextView).text = getString(
      AppResources.string.app_version,
      "1.1.28"
    )
    // The upload button goes through navigateToDestination, so it runs the location flow instead
    // of opening the upload screen straight away.
    binding.appbarMain.fabQcUpload.setOnClickListener {
      navigateToDestination(
        AppResources.id.nav_qc_upload
      )
    }
    snack = Snackbar.make(
      binding.root,
      getString(AppResources.string.text_network_not_available),
      BaseTransientBottomBar.LENGTH_INDEFINITE
    )

    setLoading(false)

    // Every tap is routed through navigateToDestination. Returning true marks the tapped item as
    // selected.
    binding.appbarMain.bottomNav.setOnNavigationItemSelectedListener {
      navigateToDestination(it.itemId)
      true
    }
    navView.setNavigationItemSelectedListener {
      navigateToDestination(it.itemId)
      true
    }
    mainViewModel.getUserType()
    mainViewModel.getUserRole()
    // Each event type in the branches below updates this activity's views or starts another
    // screen.
    collectLatestFlow(mainViewModel.eventFlow) {
      when (it) {
        is SetBusinessSwitchView -> {
          // Only business users see the Business Units item, the switch-business row and its
          // divider. Other users get all three set to GONE.
          if (it.isBusinessUser) {
            navView.menu.findItem(AppResources.id.nav_qc_business_units).isVisible =
              true
            navView.getHeaderView(0)
              .findViewById<LinearLayout>(AppResources.id.switch_business_container).visibility =
              View.VISIBLE
            navView.getHeaderView(0)
              .findViewById<View>(AppResources.id.nav_divider).visibility =
              View.VISIBLE
          } else {
            navView.menu.findItem(AppResources.id.nav_qc_business_units).isVisible =
              false
            navView.getHeaderView(0)
              .findViewById<LinearLayout>(AppResources.id.switch_business_container).visibility =
              View.GONE
            navView.getHeaderView(0)
              .findViewById<View>(AppResources.id.nav_divider).visibility =
              View.GONE
          }
        }

        is SetAppBusinessProfile -> {
          val headerView = navView.getHeaderView(0)
          // An empty id means no business is selected yet, so the header asks the user to choose
          // one.
          if (it.id.isEmpty()) {
            headerView.findViewById<MaterialTextView>(AppResources.id.nav_business_name).text =
              "Choose Business"
          } else {
            headerView.findViewById<MaterialTextView>(AppResources.id.nav_business_name).text =
              it.name
          }
          // The placeholder stays in place while the logo loads and whenever no image is
          // available.
          glideRequestManager
            .load(it.logo)
            .placeholder(AppResources.drawable.ic_circle_business)
            .into(headerView.findViewById<ImageView>(AppResources.id.nav_business_logo))
        }

        is SetUserDetails -> {
          val headerView = navView.getHeaderView(0)
          headerView.findViewById<MaterialTextView>(AppResources.id.nav_user_name).text =
            it.name
          headerView.findViewById<MaterialTextView>(AppResources.id.nav_user_contact).text =
            "+91 " + it.mobileNumber
          headerView.findViewById<MaterialTextView>(AppResources.id.nav_user_email).text =
            it.email
          // The verified icon is set only when the flag is true. Nothing here removes it.
          if (it.isEmailVerified) {
            headerView.findViewById<MaterialTextView>(AppResources.id.nav_user_email)
              .setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                AppResources.drawable.ic_email_verified,
                0
              )
          }
          Glide.with(this)
            .load(it.userProfilePic)
            .placeholder(AppResources.drawable.ic_profile_circle)
            .error(AppResources.drawable.ic_profile_circle)
            .into(headerView.findViewById<ImageView>(AppResources.id.img_profile_pic))
        }

        is ShowBusinessList -> {
          // More than one business opens a chooser, exactly one is selected automatically, and
          // none shows a toast.
          if (it.data.isNotEmpty()) {
            if (it.data.size > 1) {
              val currentBusinessName = navView.getHeaderView(0)
                .findViewById<MaterialTextView>(AppResources.id.nav_business_name)
                .text
              val businessList = ArrayList<String>()
              var checkedItem = 0
              for (business in it.data) {
                businessList.add(business.leagalName.orEmpty())
              }
              // Preselects the entry whose id matches the current business. Example: ids A, B, C
              // with current B gives checkedItem 1. With no match it stays 0, and with duplicate
              // ids the last match wins.
              for (i in it.data.indices) {
                if (it.data[i].id == mainViewModel.businessId.value) {
                  checkedItem = i
                }
              }
              // A plain TextView serves as the dialog's custom title, styled in the primary color.
              val titleTextView = TextView(binding.root.context)
              titleTextView.text = getString(AppResources.string.choose_business)
              titleTextView.setBackgroundColor(
                ContextCompat.getColor(
                  binding.root.context,
                  AppResources.color.primary
                )
              )
              titleTextView.setPadding(10, 40, 10, 40)
              titleTextView.gravity = Gravity.CENTER
              titleTextView.setTextColor(Color.WHITE)
              titleTextView.textSize = 16f
              titleTextView.isAllCaps = true
              val businesses = it.data
              // Tapping a row only updates checkedItem. The choice takes effect when OK is
              // pressed, and Cancel leaves the current business unchanged.
              val builder =
                MaterialAlertDialogBuilder(
                  binding.root.context,
                  AppResources.style.MaterialAlertDialog_Rounded
                )
                  .setCustomTitle(titleTextView)
                  .setSingleChoiceItems(
                    businessList.toTypedArray<CharSequence>(),
                    checkedItem
                  ) { _, which ->
                    checkedItem = which
                  }
                  .setNegativeButton(
                    binding.root.context.getString(AppResources.string.btn_cancel)
                  ) { dialog, _ ->
                    dialog.dismiss()
                  }
                  .setPositiveButton(
                    binding.root.context.getString(AppResources.string.btn_ok)
                  ) { _, _ ->
                    val selected = businesses[checkedItem]
                    // Both view models are updated: the main one stores the whole profile, and the
                    // shared one receives only the id.
                    mainViewModel.setAppBusinessProfile(
                      selected.id,
                      selected.leagalName.orEmpty(),
                      selected.logo.orEmpty(),
                      selected.isActive
                    )
                    sharedViewModel.setSharedData(selected.id)
                  }
              val dialog = builder.create()
              dialog.show()
            } else {
              // With a single business no dialog is shown, and index 0 is applied in the same way
              // as an OK press.
              val pos = 0
              mainViewModel.setAppBusinessProfile(
                it.data[pos].id,
                it.data[pos].leagalName.orEmpty(),
                it.data[pos].logo.orEmpty(),
                it.data[pos].isActive
              )
              sharedViewModel.setSharedData(it.data[pos].id)
            }
          } else {
            showShortToast("No business found")
          }
        }

        is MainEventReset -> {
          // Clears this app's notifications. The login screen then starts in a new, cleared task,
          // so Back cannot return here.
          NotificationManagerCompat.from(this).cancelAll()
          val intent = Intent(this, LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
          }
          startActivity(intent)
          finish()
        }

        is SwitchMenu -> {
          // Roles other than the three named ones get the module's bottom menu in place of the
          // current items.
          if (it.role != getString(AppResources.string.business_owner) &&
            it.role != getString(
              AppResources.string.slcm_business_owner
            ) && it.role != getString(AppResources.string.normal_user)
          ) {
            binding.appbarMain.bottomNav.menu.clear()
            binding.appbarMain.bottomNav.inflateMenu(AppResources.menu.main_drawer_bottom_nav_module)
          }
        }

        is SwitchQcInspection -> {
          // Picks the SLCM upload screen or the standard one, and passes the event's bundle on as
          // its arguments.
          navController.navigate(
            if (it.isSLCMUser) {
              AppResources.id.nav_qcUploadSLCM
            } else {
              AppResources.id.nav_qc_upload
            },
            it.bundle
          )
        }

        is BackPressed -> {
          // Roles other than the three named ones get the default back behaviour. Owners and
          // normal users are sent to the launchpad in a cleared task.
          if (it.role != getString(AppResources.string.business_owner) && it.role != getString(
              AppResources.string.slcm_business_owner
            ) && it.role != getString(AppResources.string.normal_user)
          ) {
            // Calling super skips this class's override, which on the home screen would hand the
            // press to the view model again.
            super.onBackPressed()
            return@collectLatestFlow
          }
          val intent = Intent(this, LaunchpadActivity::class.java)
          intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
          startActivity(intent)
          finish()
        }

        is FcmNotification -> {
          handleNotificationIntent(this, it.businessId, it.isBusinessUser)
        }

        is SwitchBusiness -> {
          // Looks for the notification's businessId in the list. If it is found, that business
          // becomes current, and passing its id makes handleNotificationIntent skip the switch
          // dialog.
          it.data.find { item -> item.id == businessId }?.let { startupModel ->
            mainViewModel.setAppBusinessProfile(
              startupModel.id,
              startupModel.leagalName.orEmpty(),
              startupModel.logo.orEmpty(),
              startupModel.isActive
            )
            handleNotificationIntent(this, startupModel.id, it.isBusinessUser)
          } ?: run {
            // This runs when the list has no business with the id taken from the notification.
            showShortToast(
              "Business $businessName not found"
            )
          }
        }
      }
    }
    // The view model answers Ready (no business chosen yet, or the drawer's switch-business row) on
    // launchpadState, ERROR (switch from a notification) on myBusinessesState and BUSY (logout) on
    // commonState.
    mainViewModel.launchpadState.observe(this) { state ->
      when (state) {
        is ResultError -> {}
        is LoadingState -> {
          setLoading(status = state.isLoading)
        }

        is ResultSuccess -> {
          // At runtime only the List part of the cast is checked. A wrong element type shows up
          // later, wherever an element is read.
          @Suppress("UNCHECKED_CAST")
          mainViewModel.setMyBusinessesList(state.data as List<MyBusinesses>)
        }
      }
    }
    mainViewModel.myBusinessesState.observe(this) { state ->
      when (state) {
        is ResultError -> {}
        is LoadingState -> {
          setLoading(status = state.isLoading)
        }

        is ResultSuccess -> {
          // Same cast as above, but the list goes to the switching path instead of
          // setMyBusinessesList.
          @Suppress("UNCHECKED_CAST")
          mainViewModel.switchMyBusinessesList(state.data as List<MyBusinesses>)
        }
      }
    }
    mainViewModel.commonState.observe(this) { state ->
      when (state) {
        is LoadingState -> {
          setLoading(status = state.isLoading)
        }

        is ResultSuccess -> {
          // A successful common call is answered by logging out.
          mainViewModel.logOut()
        }

        is ResultError -> {
          showShortToast(state.exception.message!!)
        }
      }
    }
    mainViewModel.actionState.observe(this) { state ->
      when (state) {
        is LoadingState -> {
          setLoading(status = state.isLoading)
        }

        is ResultSuccess -> {
          // A required update shows a dialog that cannot be dismissed, and only its button starts
          // InAppUpdate. Otherwise InAppUpdate starts at once.
          if ((state.data as GetForceUpdateResponse).data.isRequiredForceUpdate) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false) // This line prevents the dialog from being dismissed
            dialog.setContentView(AppResources.layout.force_update_layout)

            val window = dialog.window
            window?.setBackgroundDrawableResource(android.R.color.transparent)

            dialog.setCanceledOnTouchOutside(false) // This line prevents the dialog from being dismissed when touching outside

            val updateBtn = dialog.findViewById<View>(AppResources.id.updateBtn) as MaterialButton

            updateBtn.setOnClickListener {
              // Each tap creates a new InAppUpdate and replaces the stored reference, so onDestroy
              // reaches only the most recent one.
              inAppUpdate = InAppUpdate(this)
              inAppUpdate.onResume()
            }

            dialog.show()
          } else {
            inAppUpdate = InAppUpdate(this)
            inAppUpdate.onResume()
          }
        }

        is ResultError -> {
          showShortToast(state.exception.message!!)
        }
      }
    }
    termsViewModel.termsStateLiveData.observe(this) { state ->
      when (state) {
        is LoadingState -> {
          setLoading(status = state.isLoading)
        }

        is ResultSuccess -> {
          // onResume calls isTermsAndConditionAccepted each time, so this check runs again on
          // every return to the activity.
          if (!(state.data as TermsAndConditionResponse).data.isTermsAccepted) {
            val intent = Intent(this, TermsConditionsActivity::class.java).apply {
              putExtra("IS_FROM_LAUNCH", true)
            }
            startActivity(intent)
          }
        }

        is ResultError -> {
        }
      }
    }
    // COMPLETE_PROFILE opens the personal details screen. The extra is then removed so that later
    // reads of this intent do not open it again.
    val openPersonalDetails =
      intent.getBooleanExtra("COMPLETE_PROFILE", false)
    // A notification launch first asks the view model for the business id. The reply arrives as an
    // event.
    if (intent.hasExtra("FROM_FCM")) {
      mainViewModel.getBusinessId()
    }

    if (openPersonalDetails) {
      startActivity(Intent(this, PersonalDetailsActivity::class.java))
      intent.removeExtra("COMPLETE_PROFILE")
    }

    // Both extras together start the upload flow. reverseGeocode copies them into the upload
    // bundle and then removes them.
    if (intent.hasExtra("BUSINESS_NAME") && intent.hasExtra("CID_NO")) {
      checkLocationPermissionForUpload()
    }
    mainViewModel.setStateEvent(MainViewStateIdle.IDLE)
  }

  /**
   * Does nothing if an upload screen is already showing. Otherwise it resets the retry budget and
   * starts the permission step.
   */
  fun checkLocationPermissionForUpload() {
    if (BuyLeadsHelper.getCurrentDestinationId(navController) != AppResources.id.nav_qc_upload &&
      BuyLeadsHelper.getCurrentDestinationId(navController) != AppResources.id.nav_qcUploadSLCM
    ) {
      locationRetryCount = 0
      requestLocationPermission(locationRequestCode)
    }
  }

  /**
   * Uses the dialog_success layout with a single Done button. The dialog is shown before its views
   * are looked up, for the same reason as the switch dialog.
   */
  private fun showErrorDialog(message: String) {
    val builder =
      MaterialAlertDialogBuilder(this, AppResources.style.MaterialAlertDialog_Rounded)
    builder.setView(
      LayoutInflater.from(this).inflate(AppResources.layout.dialog_success, null, false)
    )
    val dialog = builder.create()
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()

    val dialogIcon = dialog.findViewById<CircleImageView>(AppResources.id.dialogIcon)!!
    dialogIcon.setImageDrawable(
      ResourcesCompat.getDrawable(
        resources,
        AppResources.drawable.ic_user_exists,
        null
      )
    )

    val dialogTitle = dialog.findViewById<MaterialTextView>(AppResources.id.dialogTitle)!!
    dialogTitle.text =
      getString(AppResources.string.text_we_are_sorry)

    val dialogMessage = dialog.findViewById<MaterialTextView>(AppResources.id.dialogDescription)!!
    dialogMessage.text = message

    val okButton = dialog.findViewById<MaterialButton>(AppResources.id.dialogButton)!!
    okButton.text =
      getString(AppResources.string.text_done)
    okButton.setOnClickListener { dialog.dismiss() }
  }

  /**
   * A press first closes an open drawer. Only on the home screen is it passed to the view model,
   * whose BackPressed event decides what happens.
   */
  override fun onBackPressed() {
    if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
      binding.drawerLayout.closeDrawer(GravityCompat.START)
    } else {
      if (BuyLeadsHelper.getCurrentDestinationId(navController) == AppResources.id.nav_qc_home) {
        mainViewModel.onBackPress()
      } else {
        super.onBackPressed()
      }
    }
  }

  /**
   * Network status changes are ignored here.
   */
  override fun showNetworkSnackBar(status: Boolean) {
  }

  override fun onDestroy() {
    super.onDestroy()
    // inAppUpdate is set only after a force-update answer, so without this check an early destroy
    // would throw.
    if (::inAppUpdate.isInitialized) {
      inAppUpdate.onDestroy()
    }
  }

  /**
   * Handles only requests that carry locationRequestCode, which are those from
   * requestLocationPermission.
   */
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == locationRequestCode) {
      // An empty result, such as from an interrupted request, counts as a refusal. Only the first
      // entry, coarse location, is checked.
      if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        Toast.makeText(
          applicationContext,
          "Location permission refused",
          Toast.LENGTH_SHORT
        )
          .show()
        val builder =
          MaterialAlertDialogBuilder(this, AppResources.style.MaterialAlertDialog_Rounded)
        builder.setView(
          LayoutInflater.from(this)
            .inflate(AppResources.layout.dialog_location_permission, null, false)
        )
        val enableDetailsDialog = builder.create()
        enableDetailsDialog.setCanceledOnTouchOutside(false)
        enableDetailsDialog.show()
        enableDetailsDialog.findViewById<MaterialTextView>(AppResources.id.text_title)?.text =
          getString(AppResources.string.text_enable_location_permission)
        val gpsToggle = enableDetailsDialog.findViewById<MaterialButton>(AppResources.id.btn_on)
        gpsToggle?.text = getString(AppResources.string.menu_settings)
        val textLater = enableDetailsDialog.findViewById<MaterialTextView>(AppResources.id.text_later)
        // Settings opens this app's details screen, and "later" simply closes the dialog, leaving
        // the upload unstarted.
        gpsToggle?.setOnClickListener {
          enableDetailsDialog.dismiss()
          // The settings button opens this app's details screen, where location permission can be
          // granted.
          startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
          )
        }
        textLater?.setOnClickListener {
          enableDetailsDialog.dismiss()
        }
      } else {
        // Permission granted, so the flow moves on to the GPS check.
        checkGpsAndFetchLocation()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // On the home screen with a REPORT_ID extra, the home destination is popped and navigated to
    // again, which rebuilds its fragment.
    if (BuyLeadsHelper.getCurrentDestinationId(navController) == AppResources.id.nav_qc_home && intent.hasExtra(
        "REPORT_ID"
      )
    ) {
      val id = navController.currentDestination?.id
      navController.popBackStack(id!!, true)
      navController.navigate(id)
    }
    // The header, the current business and the terms check are refreshed on every resume, and the
    // spinner is reset.
    mainViewModel.getPrefUserDetails()
    mainViewModel.getPrefBusinessDetails()
    mainViewModel.setCurrentBusinessId()
    setLoading(false)
    termsViewModel.isTermsAndConditionAccepted()
  }

  /**
   * Only fine location is checked here. If it is granted the flow goes straight to the GPS check.
   * Otherwise the request is made, with an explanation dialog first when the platform says a
   * rationale should be shown.
   */
  fun requestLocationPermission(requestCode: Int) {

    if (ContextCompat.checkSelfPermission(
        applicationContext,
        android.Manifest.permission.ACCESS_FINE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      checkGpsAndFetchLocation()
    } else {
      if (this.shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Permission to access your Location is required to use this app")
        builder.setTitle("Permission required")
        builder.setPositiveButton("OK") { _, _ ->
          ActivityCompat.requestPermissions(
            this,
            LOCATION_PERMISSIONS,
            requestCode
          )
        }
        val dialog = builder.create()
        dialog.show()
      } else {
        ActivityCompat.requestPermissions(
          this,
          LOCATION_PERMISSIONS,
          requestCode
        )
      }
    }
  }

  private fun setLoading(status: Boolean) {
    // INVISIBLE keeps the progress bar's space in the layout, so nothing shifts when it toggles.
    binding.appbarMain.progressBarQcMain.visibility =
      if (status) View.VISIBLE else View.INVISIBLE
  }

  /**
   * Runs only when both permissions are held. Otherwise it returns without hiding the spinner or
   * telling the user.
   */
  private fun fetchLocation() {
    if (ContextCompat.checkSelfPermission(
        this,
        android.Manifest.permission.ACCESS_FINE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED
      &&
      ContextCompat.checkSelfPermission(
        this,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      // Example: after a reset, the first call sets the count to 1. The call that raises it to 50
      // shows the failure toast and hides the spinner instead of trying again.
      locationRetryCount++
      if (locationRetryCount >= 50) {
        showLongToast("Failed to fetch your location. Check your GPS Settings")
        setLoading(false)
      } else {
        // A new LocationTrackingService is made for each attempt. Its latitude and longitude keep
        // their previous values when lastLocation is null.
        val locationSettingsClickListener = LocationTrackingService(this)

        if (locationSettingsClickListener.gpsEnabled) {
          val bestLocation = locationSettingsClickListener.lastLocation
          if (bestLocation != null) {
            locationSettingsClickListener.latitude = bestLocation.latitude
          }
          val currentLatitude = locationSettingsClickListener.latitude
          val bestLocation2 = locationSettingsClickListener.lastLocation
          if (bestLocation2 != null) {
            locationSettingsClickListener.longitude = bestLocation2.longitude
          }
          val currentLongitude = locationSettingsClickListener.longitude

          // A zero latitude or longitude is read as "no fix yet" and retried a second later, at
          // most 49 times before the give-up branch; the retries stop when this screen is
          // destroyed.
          if (currentLatitude == 0.0 || currentLongitude == 0.0) {
            lifecycleScope.launch { delay(1000); fetchLocation() }
          } else {
            latitude = currentLatitude
            longitude = currentLongitude
            reverseGeocode(currentLatitude, currentLongitude)
          }
        } else {
          // With GPS off, a dialog is built on the service's context. Its positive button hands
          // over to LocationSettingsClickListener with code 0, and polling stops.
          val builder: AlertDialog.Builder =
            AlertDialog.Builder(locationSettingsClickListener.context)
          builder.setTitle("GPS is settings")
          builder.setMessage("GPS is not enabled. Do you want to go to settings menu?")
          builder.setPositiveButton("Settings", LocationSettingsClickListener(locationSettingsClickListener, 0))
          builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.cancel()

          }
          builder.show()
        }
      }
    }
  }

  /**
   * Turns the fix into a place name and hands it to the view model together with the coordinates.
   */
  private fun reverseGeocode(latitude: Double, longitude: Double) {
    val geocoder = Geocoder(this, Locale.getDefault())
    // Asks for at most one address, so only index 0 is ever read.
    val addressList = geocoder.getFromLocation(latitude, longitude, 1)
    address =
      (addressList?.getOrNull(0)?.adminArea ?: "") + addressList?.getOrNull(0)?.locality +
          (addressList?.getOrNull(0)?.countryName ?: "")
    // The place name ends up as locality, or subAdminArea when there is no locality, or an empty
    // string. Example: no locality and subAdminArea "X" gives "X".
    if (addressList?.getOrNull(0)?.locality != null) {
      address = addressList[0].locality
    } else if (addressList?.getOrNull(0)?.subAdminArea != null) {
      address = addressList[0].subAdminArea ?: ""
    } else {
      address = ""
    }
    setLoading(false)
    if (address != null) {
      val bundle = Bundle()
      bundle.putString("Place", address)
      bundle.putString("Latitude", this.latitude.toString())
      bundle.putString("Longitude", this.longitude.toString())
      // The business extras are copied once and then removed, so a later upload from the menu does
      // not carry them.
      if (intent.hasExtra("BUSINESS_NAME") && intent.hasExtra("CID_NO")) {
        bundle.putString("BUSINESS_NAME", intent.getStringExtra("BUSINESS_NAME"))
        bundle.putString("CID_NO", intent.getStringExtra("CID_NO"))
        intent.removeExtra("BUSINESS_NAME")
        intent.removeExtra("CID_NO")
      }
      // What follows depends on the view model's reply. The SwitchQcInspection event then opens an
      // upload screen with a bundle.
      mainViewModel.checkIsSLCMUser(bundle)

    }
  }

  /**
   * Entered only after the permission step. With the GPS provider off, the user is sent to the
   * system location settings and the spinner is hidden.
   */
  private fun checkGpsAndFetchLocation() {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      setLoading(false)
      val builder =
        MaterialAlertDialogBuilder(this, AppResources.style.MaterialAlertDialog_Rounded)
      builder.setView(
        LayoutInflater.from(this)
          .inflate(AppResources.layout.dialog_location_permission, null, false)
      )
      val enableGpsDialog = builder.create()
      enableGpsDialog.setCanceledOnTouchOutside(false)
      enableGpsDialog.show()
      val gpsToggle = enableGpsDialog.findViewById<MaterialButton>(AppResources.id.btn_on)
      gpsToggle?.text = getString(AppResources.string.menu_settings)
      val textLater = enableGpsDialog.findViewById<MaterialTextView>(AppResources.id.text_later)
      gpsToggle?.setOnClickListener {
        enableGpsDialog.dismiss()
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
      }
      textLater?.setOnClickListener {
        enableGpsDialog.dismiss()
      }
    } else {
      setLoading(true)
      showLongToast(getString(AppResources.string.fetching_your_location))
      // Suppresses lint's permission warning. The callers reach this branch only after a
      // permission check or grant.
      @SuppressLint("MissingPermission")
      fusedLocationProviderClient.lastLocation.addOnSuccessListener { location: Location? ->
        if (location != null) {
          this.latitude = location.latitude
          this.longitude = location.longitude
          if (this.latitude != 0.0 && this.longitude != 0.0) {
            reverseGeocode(this.latitude, this.longitude)
          } else {
            fetchLocation()
          }
        } else {
          fetchLocation()
        }
      }
    }
  }

  /**
   * Each branch skips navigation when the destination is already showing, except Business Units
   * and Profile. Ids not listed do nothing, and the drawer is closed either way.
   */
  fun navigateToDestination(destinationId: Int) {
    val backStackId = navController.currentDestination!!.id
    when {
      destinationId == AppResources.id.nav_qc_home -> {
        if (BuyLeadsHelper.getCurrentDestinationId(navController) != AppResources.id.nav_qc_home) {
          navController.navigate(AppResources.id.nav_qc_home)
        }
      }

      destinationId == AppResources.id.nav_qc_reports -> {
        if (BuyLeadsHelper.getCurrentDestinationId(navController) != AppResources.id.nav_qc_reports) {
          navController.navigate(AppResources.id.nav_qc_reports)
        }
      }

      // Upload does not navigate here. It starts the location flow, and the screen opens later
      // through SwitchQcInspection.
      destinationId == AppResources.id.nav_qc_upload -> {
        if (BuyLeadsHelper.getCurrentDestinationId(navController) != AppResources.id.nav_qc_upload) {
          locationRetryCount = 0
          requestLocationPermission(locationRequestCode)
        }
      }

      destinationId == AppResources.id.nav_my_qc_standards -> {
        if (BuyLeadsHelper.getCurrentDestinationId(navController) != AppResources.id.nav_my_qc_standards) {
          navController.navigate(AppResources.id.nav_my_qc_standards)
        }
      }

      // Exit returns to the launchpad in a cleared task and finishes this activity.
      destinationId == AppResources.id.nav_qc_exit -> {
        val intent1 = Intent(this, LaunchpadActivity::class.java)
        intent1.flags =
          Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent1)
        finish()
      }

      destinationId == AppResources.id.nav_qc_business_units -> {
        navController.navigate(
          AppResources.id.nav_qc_business_units
        )
      }

      // The nav_qc_profile menu id leads to the profileFragmentQC destination.
      destinationId == AppResources.id.nav_qc_profile -> {
        navController.navigate(AppResources.id.profileFragmentQC)
      }
    }
    if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
      binding.drawerLayout.closeDrawer(GravityCompat.START)
    }
  }

  /**
   * Returning true without inflating a menu leaves the toolbar with no options items.
   */
  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    return true
  }

  /**
   * Looks up the controller again from the nav host. navigateUp with the configuration opens the
   * drawer on top-level screens, and super is the fallback when there is nowhere to go up to.
   */
  override fun onSupportNavigateUp(): Boolean {
    val navController =
      findNavController(AppResources.id.nav_host_fragment_content_qc)
    return navController.navigateUp(appBarConfiguration)
      || super.onSupportNavigateUp()
  }

}
