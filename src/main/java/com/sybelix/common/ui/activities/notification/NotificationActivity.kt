/*
 * Shows the user's notification history as a list and opens the screen that matches a chosen
 * notification. onCreate sets up the layout, two overlay frames and swipe handling, then registers
 * four observers on NotificationHistoryViewModel. onResume asks that view model for the list each
 * time the activity returns to the foreground, passing showAll from the launching intent. A
 * successful load replaces the shared notifications list and rebuilds the adapter, and a
 * successful request result removes the entry at selectedPosition. Navigation events carry a
 * NotificationDataXModel and a redirect path; they pass an account check, then
 * handleNotificationRedirect builds one Intent per path.
 */
package com.sybelix.common.ui.activities.notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.databinding.ActivityNotificationBinding
import com.sybelix.common.R
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.enums.MemberStates
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.memberDetails.MemberDetailsActivity
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.ui.buyLeadsDetails.BuyLeadsDetailsActivity
import com.sybelix.listing.ui.listingDetails.ListingDetailsActivity
import com.sybelix.listing.ui.main.ListingMainActivity
import com.sybelix.listing.ui.quoteReceivrdDetails.QuoteReceivedDetailsActivity
import com.sybelix.listing.ui.quoteSentDetails.QuoteSentDetailsActivity
import com.sybelix.listing.ui.rfqReceivedDetails.RfqReceivedDetailsActivity
import com.sybelix.listing.ui.rfqSentDetails.RfqSentDetailsActivity
import com.sybelix.qc.ui.main.QcMainActivity
import com.sybelix.qc.ui.qcReportDetails.QcReportDetailsActivity
import com.sybelix.trading.ui.main.TradingMainActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import dagger.hilt.android.AndroidEntryPoint
import emptystate.EmptyStateHelper
import kotlin.properties.Delegates
import notification.NotificationDataModel
import notification.NotificationDataXModel

/**
 * Hilt injects this activity through the generated Hilt_NotificationActivity base, which is what
 * makes the by viewModels() delegate able to build an injected NotificationHistoryViewModel.
 */
@AndroidEntryPoint
class NotificationActivity : Hilt_NotificationActivity(), NotificationEntryPoint {
    /**
     * Index of the entry to act on: it is the scroll target after every list rebuild and the entry
     * removed when a request succeeds. It is public and this class only reads it, so whatever sets
     * it must keep it within the bounds of notifications.
     */
    var selectedPosition = 0
    private lateinit var binding: ActivityNotificationBinding
    /**
     * Delegates.notNull throws if this is read before onCreate assigns it. onResume and the event
     * collector both read it, and both run only after onCreate.
     */
    var showAll: Boolean by Delegates.notNull()
    val viewModel: NotificationHistoryViewModel by viewModels()
    lateinit var notificationListAdapter: NotificationAdapter
    /**
     * Last successfully loaded list. setNotificationList gives the adapter an ArrayList copy, so
     * this list and the adapter's items are separate objects.
     */
    val notifications = ArrayList<NotificationDataModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inside apply the receiver is the binding, so root, toolbar and the frames are binding
        // views, while setContentView, setSupportActionBar and getString still resolve to the
        // activity.
        binding = ActivityNotificationBinding.inflate(layoutInflater).apply {
            setContentView(root)
            setSupportActionBar(toolbar)
            supportActionBar?.run {
                setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
                setDisplayHomeAsUpEnabled(true)
                title = getString(R.string.text_notifications)
            }
            // A missing extra counts as false, which makes handleNotificationRedirect open detail
            // screens directly instead of going through a main activity.
            showAll = intent.getBooleanExtra(
                "show_all_notification",
                false
            )
            // topFrame holds the empty-result view with the no-notification message; it is shown
            // only when a load returns zero items or the last entry is removed.
            EmptyStateHelper.inflate(
                ExceptionItems.EMPTY.label,
                layoutInflater,
                topFrame,
                getString(R.string.text_no_notification_found)
            )
            // bottomFrame holds the no-network view, passed an empty message string.
            EmptyStateHelper.inflate(
                ExceptionItems.NO_NETWORK.label,
                layoutInflater,
                bottomFrame,
                ""
            )
            // Both overlays start hidden; a load result or a network event decides later which
            // one, if any, appears.
            topFrame.isVisible = false
            bottomFrame.isVisible = false
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    this@NotificationActivity,
                    DividerItemDecoration.VERTICAL
                )
            )
            recyclerView.layoutManager = LinearLayoutManager(this@NotificationActivity)
            // The swipe callback receives the activity itself, so it can reach this activity's
            // members.
            val swipeCallback = SwipeDeleteCallback(this@NotificationActivity,)
            ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView)
        }
        // Load results: an error only shows a toast and leaves the current list and overlays as
        // they are; loading toggles the progress bar.
        viewModel.notificationsStateView.observe(this) {
            when (it) {
                is ResultError -> CommonUtils.showShortToast(
                    this@NotificationActivity,
                    it.exception.message
                )

                is LoadingState -> setProgressVisible(this@NotificationActivity, it.isLoading)
                is ResultSuccess -> {
                    // Clearing before addAll makes notifications mirror the newest result instead
                    // of appending to the previous one. The cast is unchecked, so the view model
                    // must post a list of NotificationDataModel here.
                    notifications.clear()
                    notifications.addAll(it.data as List<NotificationDataModel>)
                    // A fresh vertical, non-reversed layout manager is set on every successful
                    // load.
                    val linearLayoutManager = LinearLayoutManager(
                        this@NotificationActivity,
                        RecyclerView.VERTICAL, false
                    )
                    binding.recyclerView.layoutManager = linearLayoutManager
                    // Rebuilds the adapter from the new data and scrolls to selectedPosition.
                    setNotificationList(it.data)
                    // A successful load means the network worked, so the no-network frame is
                    // hidden.
                    binding.bottomFrame.visibility = View.GONE
                    // Example: zero items shows topFrame over an empty list; three items hide it.
                    if ((it.data as List<*>).isEmpty()) {
                        binding.topFrame.visibility = View.VISIBLE
                    } else {
                        binding.topFrame.visibility = View.GONE
                    }
                }
            }
        }
        // Update results surface only errors and the progress state; success changes nothing on
        // screen.
        viewModel.notificationUpdateStateView.observe(this) {
            when (it) {
                is ResultError -> CommonUtils.showShortToast(
                    this@NotificationActivity,
                    it.exception.message
                )

                is LoadingState -> setProgressVisible(this@NotificationActivity, it.isLoading)
                is ResultSuccess -> {
                }
            }
        }
        // Request results, whose success removes the entry at selectedPosition from the local
        // list.
        viewModel.notificationRequestStateView.observe(this) {
            when (it) {
                is ResultError -> {
                    CommonUtils.showShortToast(
                        this@NotificationActivity,
                        it.exception.message
                    )
                    // On failure the adapter is rebuilt from notifications, which still holds
                    // every entry, so the list returns to its last loaded state.
                    setNotificationList(notifications)
                }

                is LoadingState -> setProgressVisible(this@NotificationActivity, it.isLoading)
                is ResultSuccess -> {
                    // The guard keeps removeAt from running on an empty list. removeAt still
                    // throws if selectedPosition is at or past the size, for example position 3 in
                    // a list of three.
                    if (notifications.isNotEmpty()) {
                        notifications.removeAt(selectedPosition)
                        notificationListAdapter.notifyItemRemoved(selectedPosition)
                        notificationListAdapter.notifyDataSetChanged()
                        // When the last entry is removed, the empty-state frame appears.
                        binding.topFrame.isVisible = notifications.isEmpty()
                    }
                }
            }
        }
        // Observe events
        CommonUtils.collectLatestFlow(this, viewModel.eventFlow) { event ->
            when (event) {
                // A list is fetched here only if none has been shown yet or the adapter is empty,
                // so an already visible list is not reloaded.
                NoNetworkViewNone -> {
                    // The isInitialized check is required because reading the lateinit adapter
                    // before the first successful load would throw.
                    if (!::notificationListAdapter.isInitialized || notificationListAdapter.items.isEmpty()) {
                        viewModel.getNotificationList(showAll)
                    }
                }

                is NoNetworkViewVisibility -> {
                    // Before any list exists, the full no-network frame replaces everything; once
                    // a list is shown it stays, and only snack is shown over it.
                    if (event.isVisible) {
                        if (!::notificationListAdapter.isInitialized) {
                            binding.bottomFrame.isVisible = true
                            binding.topFrame.isVisible = false
                            snack.dismiss()
                        } else snack.show()
                    } else binding.bottomFrame.isVisible = false
                }

                is NavigateToSubscription -> {
                    // Four cases. Business user with no business name gets an error. Business user
                    // with a business name is redirected. Non-business user with a business name
                    // gets an error. Non-business user with no business name is redirected. An
                    // empty name counts the same as null.
                    val businessName: String? = event.dataXModel.businessName
                    val isBusinessUser = event.isBusinessUser
                    if ((businessName == null || businessName.isEmpty()) && isBusinessUser) {
                        showErrorDialog(
                            this@NotificationActivity,
                            getString(R.string.business_account_cant_access_personal_notification)
                        )
                    } else {
                        if (businessName != null && businessName.isNotEmpty() && isBusinessUser) {
                            handleNotificationRedirect(
                                event.dataXModel,
                                event.redirectPath
                            )
                        } else if (event.dataXModel.businessName != null && event.dataXModel.businessName!!.isNotEmpty()) {
                            showErrorDialog(
                                this@NotificationActivity,
                                getString(R.string.personal_account_cant_access_business_notification),
                            )
                        } else {
                            handleNotificationRedirect(
                                event.dataXModel,
                                event.redirectPath
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads on every resume, including the first one right after onCreate and each return from a
     * detail screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getNotificationList(showAll)
    }

    /**
     * Left empty here; network visibility is handled through NoNetworkViewVisibility events
     * instead.
     */
    override fun showNetworkSnackBar(isVisible: Boolean) {}
    /**
     * Each recognised path starts one activity; an unrecognised path does nothing. Listing, quote,
     * RFQ, QC-report and member paths first require their id to be non-empty, then open a main
     * activity with a FROM_FCM extra when showAll is true, or the detail screen directly
     * otherwise. Trading paths always go to TradingMainActivity with task-clearing flags and then
     * finish this activity. Any exception, such as the location !! below or a failed
     * startActivity, is caught and only printed, so nothing opens.
     */
    fun handleNotificationRedirect(dataModel: NotificationDataXModel, redirectPath: String) {
        try {
            when (redirectPath) {
                "listingdetails" -> {
                    // A null or empty businessListId skips the redirect entirely.
                    if (dataModel.businessListId.isNullOrEmpty().not()) {
                        // The showAll route adds FROM_FCM, businessId and businessName so the main
                        // activity can pick the context; the direct route passes only the listing
                        // extras.
                        if (showAll) {
                            val intent1 = Intent(
                                this@NotificationActivity,
                                ListingMainActivity::class.java
                            )
                            intent1.putExtra("FROM_FCM", "listingdetails")
                            intent1.putExtra("BUSINESS_LISTING_TYPE", true)
                            intent1.putExtra("BUSINESS_LISTING_ID", dataModel.businessListId)
                            intent1.putExtra("businessId", dataModel.businessId)
                            intent1.putExtra("businessName", dataModel.businessName)
                            startActivity(intent1)
                        } else {
                            val intent2 = Intent(
                                this@NotificationActivity,
                                ListingDetailsActivity::class.java
                            )
                            intent2.putExtra("BUSINESS_LISTING_TYPE", true)
                            intent2.putExtra("BUSINESS_LISTING_ID", dataModel.businessListId)
                            startActivity(intent2)
                        }
                    }
                }

                "listingdetailsreject" -> {
                    if (dataModel.businessListId.isNullOrEmpty().not()) {
                        if (showAll) {
                            val intent1 = Intent(
                                this@NotificationActivity,
                                ListingMainActivity::class.java
                            )
                            intent1.putExtra("FROM_FCM", "listingdetailsreject")
                            intent1.putExtra("BUSINESS_LISTING_TYPE", true)
                            intent1.putExtra("BUSINESS_LISTING_ID", dataModel.businessListId)
                            intent1.putExtra("businessId", dataModel.businessId)
                            intent1.putExtra("businessName", dataModel.businessName)
                            startActivity(intent1)
                        } else {
                            val intent2 = Intent(
                                this@NotificationActivity,
                                ListingDetailsActivity::class.java
                            )
                            intent2.putExtra("BUSINESS_LISTING_TYPE", true)
                            intent2.putExtra("BUSINESS_LISTING_ID", dataModel.businessListId)
                            startActivity(intent2)
                        }
                    }
                }

                "qcReportDetails" -> {
                    if (dataModel.reportId.isNullOrEmpty().not()) {
                        // Double-quote characters are stripped from the report id before it is
                        // passed on, so a value wrapped in quotes arrives bare.
                        val requestString = dataModel.reportId!!.replace("\"", "")
                        val intent: Intent
                        if (showAll) {
                            intent = Intent(
                                this@NotificationActivity,
                                QcMainActivity::class.java
                            )
                            // CLEAR_TASK together with NEW_TASK makes QcMainActivity the root of a
                            // fresh task, so this activity does not remain behind it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.putExtra("FROM_FCM", "qcReportDetails")
                            intent.putExtra("REPORT_ID", requestString)
                            intent.putExtra("businessId", dataModel.businessId)
                            intent.putExtra("businessName", dataModel.businessName)
                        } else {
                            intent = Intent(
                                this@NotificationActivity,
                                QcReportDetailsActivity::class.java
                            )
                            intent.putExtra("REPORT_ID", requestString)
                        }
                        // One startActivity call covers both branches because each branch only
                        // assigns the Intent.
                        startActivity(intent)
                    }
                }

                "teamMemberDetails" -> {
                    // Member redirects always mark the member as PENDING_APPROVAL, whichever route
                    // is taken.
                    if (dataModel.memberId.isNullOrEmpty().not()) {
                        val intent1: Intent
                        if (showAll) {
                            intent1 = Intent(
                                this@NotificationActivity,
                                LaunchpadActivity::class.java
                            )
                            // Same task-clearing flags as the QC route, here with
                            // LaunchpadActivity as the new root.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent1.putExtra("FROM_FCM", "teamMemberDetails")
                            intent1.putExtra("MEMBER_ID", dataModel.memberId)
                            intent1.putExtra("member_type", MemberStates.PENDING_APPROVAL.label)
                            intent1.putExtra("businessId", dataModel.businessId)
                            intent1.putExtra("businessName", dataModel.businessName)
                        } else {
                            intent1 = Intent(
                                this@NotificationActivity,
                                MemberDetailsActivity::class.java
                            )
                            // The direct route uses lowercase keys member_id and member_type,
                            // unlike the MEMBER_ID key sent to LaunchpadActivity.
                            intent1.putExtra(
                                "member_id",
                                dataModel.memberId
                            )
                            intent1.putExtra(
                                "member_type",
                                MemberStates.PENDING_APPROVAL.label
                            )
                        }
                        startActivity(intent1)
                    }
                }

                "BuyerRecievedRequestDetailed" -> {
                    // Trading-request paths do not check tradeRequestId, so a null id is still
                    // sent as the TRADEREQUESTID extra.
                    val intent1 =
                        Intent(this@NotificationActivity, TradingMainActivity::class.java)
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    // The FROM_FCM value sent here is spelled differently from the case label it
                    // sits under; receivers must match this spelling.
                    intent1.putExtra("FROM_FCM", "BuyerRecieveRequestDetailed")
                    intent1.putExtra("TRADEREQUESTID", dataModel.tradeRequestId)
                    intent1.putExtra("businessId", dataModel.businessId)
                    intent1.putExtra("businessName", dataModel.businessName)
                    startActivity(intent1)
                    // This activity is finished right after the task-clearing start.
                    finish()
                }

                "SellerRecievedRequestDetailed" -> {
                    val intent1 =
                        Intent(this@NotificationActivity, TradingMainActivity::class.java)
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent1.putExtra("FROM_FCM", "SellerRecieveRequestDetailed")
                    intent1.putExtra("TRADEREQUESTID", dataModel.tradeRequestId)
                    intent1.putExtra("businessId", dataModel.businessId)
                    intent1.putExtra("businessName", dataModel.businessName)
                    startActivity(intent1)
                    finish()
                }

                "BuySentRequestDetailed" -> {
                    val intent1 =
                        Intent(this@NotificationActivity, TradingMainActivity::class.java)
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent1.putExtra("FROM_FCM", "BuySentRequestDetailed")
                    intent1.putExtra("TRADEREQUESTID", dataModel.tradeRequestId)
                    intent1.putExtra("businessId", dataModel.businessId)
                    intent1.putExtra("businessName", dataModel.businessName)
                    startActivity(intent1)
                    finish()
                }

                "SellerSentRequestDetailed" -> {
                    val intent1 =
                        Intent(this@NotificationActivity, TradingMainActivity::class.java)
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent1.putExtra("FROM_FCM", "SellerSentRequestDetailed")
                    intent1.putExtra("TRADEREQUESTID", dataModel.tradeRequestId)
                    intent1.putExtra("businessId", dataModel.businessId)
                    intent1.putExtra("businessName", dataModel.businessName)
                    startActivity(intent1)
                    finish()
                }

                "BuyerSentRequestDetailed" -> {
                    val intent1 =
                        Intent(this@NotificationActivity, TradingMainActivity::class.java)
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent1.putExtra("FROM_FCM", "BuyerSentRequestDetailed")
                    intent1.putExtra("TRADEREQUESTID", dataModel.tradeRequestId)
                    intent1.putExtra("businessId", dataModel.businessId)
                    intent1.putExtra("businessName", dataModel.businessName)
                    startActivity(intent1)
                    finish()
                }

                "BuySentRequestWithReview" -> {
                    val intent1 =
                        Intent(this@NotificationActivity, TradingMainActivity::class.java)
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent1.putExtra("FROM_FCM", "BuySentRequestWithReview")
                    intent1.putExtra("TRADEREQUESTID", dataModel.tradeRequestId)
                    intent1.putExtra("businessId", dataModel.businessId)
                    intent1.putExtra("businessName", dataModel.businessName)
                    startActivity(intent1)
                    finish()
                }

                "BuyerTradeSuccessPayment" -> {
                    val intent1 =
                        Intent(this@NotificationActivity, TradingMainActivity::class.java)
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent1.putExtra("FROM_FCM", "BuyerTradeSuccessPayment")
                    // Trade payment, status and shipment paths send TRADEID taken from tradeId
                    // instead of the request id.
                    intent1.putExtra("TRADEID", dataModel.tradeId)
                    intent1.putExtra("businessId", dataModel.businessId)
                    intent1.putExtra("businessName", dataModel.businessName)
                    startActivity(intent1)
                    finish()
                }

                "BuyerTradeRetryPayment" -> {
                    val intent1 =
                        Intent(this@NotificationActivity, TradingMainActivity::class.java)
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent1.putExtra("FROM_FCM", "BuyerTradeRetryPayment")
                    intent1.putExtra("TRADEID", dataModel.tradeId)
                    intent1.putExtra("businessId", dataModel.businessId)
                    intent1.putExtra("businessName", dataModel.businessName)
                    startActivity(intent1)
                    finish()
                }

                "BuyerTradeStatusDetails" -> {
                    val intent1 =
                        Intent(this@NotificationActivity, TradingMainActivity::class.java)
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent1.putExtra("FROM_FCM", "BuyerTradeStatusDetails")
                    intent1.putExtra("TRADEID", dataModel.tradeId)
                    intent1.putExtra("businessId", dataModel.businessId)
                    intent1.putExtra("businessName", dataModel.businessName)
                    startActivity(intent1)
                    finish()
                }

                "SellerTradeStatusDetails" -> {
                    val intent1 =
                        Intent(this@NotificationActivity, TradingMainActivity::class.java)
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent1.putExtra("FROM_FCM", "SellerTradeStatusDetails")
                    intent1.putExtra("TRADEID", dataModel.tradeId)
                    intent1.putExtra("businessId", dataModel.businessId)
                    intent1.putExtra("businessName", dataModel.businessName)
                    startActivity(intent1)
                    finish()
                }

                "BuyerTradeShipmentDetails" -> {
                    val intent1 =
                        Intent(this@NotificationActivity, TradingMainActivity::class.java)
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent1.putExtra("FROM_FCM", "BuyerTradeShipmentDetails")
                    intent1.putExtra("TRADEID", dataModel.tradeId)
                    intent1.putExtra("businessId", dataModel.businessId)
                    intent1.putExtra("businessName", dataModel.businessName)
                    startActivity(intent1)
                    finish()
                }


                "SellerTradeShipmentDetails" -> {
                    val intent1 =
                        Intent(this@NotificationActivity, TradingMainActivity::class.java)
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent1.putExtra("FROM_FCM", "SellerTradeShipmentDetails")
                    intent1.putExtra("TRADEID", dataModel.tradeId)
                    intent1.putExtra("businessId", dataModel.businessId)
                    intent1.putExtra("businessName", dataModel.businessName)
                    startActivity(intent1)
                    finish()
                }

                "QuoteSentDetails" -> {
                    if (dataModel.quoteId.isNullOrEmpty().not()) {
                        if (showAll) {
                            val intent1 = Intent(
                                this@NotificationActivity,
                                ListingMainActivity::class.java
                            )
                            intent1.putExtra("FROM_FCM", "QuoteSentDetails")
                            // The receiving activity must read the key with this exact QOUTE_ID
                            // spelling.
                            intent1.putExtra("QOUTE_ID", dataModel.quoteId)
                            intent1.putExtra("businessId", dataModel.businessId)
                            intent1.putExtra("businessName", dataModel.businessName)
                            startActivity(intent1)
                        } else {
                            val intent2 = Intent(
                                this@NotificationActivity,
                                QuoteSentDetailsActivity::class.java
                            )
                            intent2.putExtra(
                                "id",
                                dataModel.quoteId
                            )
                            startActivity(intent2)
                        }
                    }
                }

                "QuoteReceivedDetails" -> {
                    if (dataModel.quoteId.isNullOrEmpty().not()) {
                        if (showAll) {
                            val intent1 = Intent(
                                this@NotificationActivity,
                                ListingMainActivity::class.java
                            )
                            intent1.putExtra("FROM_FCM", "QuoteReceivedDetails")
                            intent1.putExtra("QOUTE_ID", dataModel.quoteId)
                            intent1.putExtra("businessId", dataModel.businessId)
                            intent1.putExtra("businessName", dataModel.businessName)
                            startActivity(intent1)
                        } else {
                            val intent2 = Intent(
                                this@NotificationActivity,
                                QuoteReceivedDetailsActivity::class.java
                            )
                            intent2.putExtra(
                                "id",
                                dataModel.quoteId
                            )
                            startActivity(intent2)
                        }
                    }
                }

                "myQuotesDetails" -> {
                    if (dataModel.quoteId.isNullOrEmpty().not()) {
                        if (showAll) {
                            val intent1 = Intent(
                                this@NotificationActivity,
                                ListingMainActivity::class.java
                            )
                            intent1.putExtra("FROM_FCM", "myQuotesDetails")
                            intent1.putExtra("QOUTE_ID", dataModel.quoteId)
                            intent1.putExtra("businessId", dataModel.businessId)
                            intent1.putExtra("businessName", dataModel.businessName)
                            startActivity(intent1)
                        } else {
                            // myQuotesDetails opens the received-quote screen when launched
                            // directly.
                            val intent2 = Intent(
                                this@NotificationActivity,
                                QuoteReceivedDetailsActivity::class.java
                            )
                            intent2.putExtra(
                                "id",
                                dataModel.quoteId
                            )
                            startActivity(intent2)
                        }
                    }
                }

                "MyRFQsSentDetails" -> {
                    if (dataModel.rfqid.isNullOrEmpty().not()) {
                        if (showAll) {
                            val intent1 = Intent(
                                this@NotificationActivity,
                                ListingMainActivity::class.java
                            )
                            intent1.putExtra("FROM_FCM", "MyRFQsSentDetails")
                            intent1.putExtra("RFQID", dataModel.rfqid)
                            intent1.putExtra("businessId", dataModel.businessId)
                            intent1.putExtra("businessName", dataModel.businessName)
                            startActivity(intent1)
                        } else {
                            val intent2 = Intent(
                                this@NotificationActivity,
                                RfqSentDetailsActivity::class.java
                            )
                            // Both routes use the same RFQID key, so the detail screen and the
                            // main activity read the id the same way.
                            intent2.putExtra("RFQID", dataModel.rfqid)
                            startActivity(intent2)
                        }
                    }
                }

                "MyRFQsReceivedDetails" -> {
                    if (dataModel.rfqid.isNullOrEmpty().not()) {
                        if (showAll) {
                            val intent1 = Intent(
                                this@NotificationActivity,
                                ListingMainActivity::class.java
                            )
                            intent1.putExtra("FROM_FCM", "MyRFQsReceivedDetails")
                            intent1.putExtra("RFQID", dataModel.rfqid)
                            intent1.putExtra("businessId", dataModel.businessId)
                            intent1.putExtra("businessName", dataModel.businessName)
                            startActivity(intent1)
                        } else {
                            val intent2 = Intent(
                                this@NotificationActivity,
                                RfqReceivedDetailsActivity::class.java
                            )
                            intent2.putExtra("RFQID", dataModel.rfqid)
                            startActivity(intent2)
                        }
                    }
                }

                "MyRFQsDetails" -> {
                    if (dataModel.rfqid.isNullOrEmpty().not()) {
                        if (showAll) {
                            val intent1 = Intent(
                                this@NotificationActivity,
                                ListingMainActivity::class.java
                            )
                            intent1.putExtra("FROM_FCM", "MyRFQsDetails")
                            intent1.putExtra("RFQID", dataModel.rfqid)
                            intent1.putExtra("businessId", dataModel.businessId)
                            intent1.putExtra("businessName", dataModel.businessName)
                            startActivity(intent1)
                        } else {
                            // MyRFQsDetails opens the received-RFQ screen when launched directly,
                            // like MyRFQsReceivedDetails.
                            val intent2 = Intent(
                                this@NotificationActivity,
                                RfqReceivedDetailsActivity::class.java
                            )
                            intent2.putExtra("RFQID", dataModel.rfqid)
                            startActivity(intent2)
                        }
                    }
                }

                "BuyLeadsDetails" -> {
                    if (dataModel.rfqid.isNullOrEmpty().not()) {
                        if (showAll) {
                            val intent1 = Intent(
                                this@NotificationActivity,
                                ListingMainActivity::class.java
                            )
                            intent1.putExtra("FROM_FCM", "BuyLeadsDetails")
                            intent1.putExtra("RFQID", dataModel.rfqid)
                            // The heading is prefixed with "Looking for ", for example "Looking
                            // for Steel" when headingName is Steel.
                            intent1.putExtra("HEADING_NAME", "Looking for ${dataModel.headingName}")
                            intent1.putExtra(
                                "LOCATION",
                                CommonUtils.shortenAddress(dataModel.location!!).replace("\\n", "")
                            )
                            intent1.putExtra("businessId", dataModel.businessId)
                            intent1.putExtra("businessName", dataModel.businessName)
                            startActivity(intent1)
                        } else {
                            val intent2 = Intent(
                                this@NotificationActivity,
                                BuyLeadsDetailsActivity::class.java
                            )
                            intent2.putExtra("RFQID", dataModel.rfqid)
                            // The direct screen takes the same values under the keys Title and
                            // Location instead of HEADING_NAME and LOCATION.
                            intent2.putExtra("Title", "Looking for ${dataModel.headingName}")
                            intent2.putExtra(
                                "Location",
                                CommonUtils.shortenAddress(dataModel.location!!).replace("\\n", "")
                            )
                            startActivity(intent2)
                        }
                    }
                }

                "SellOfferDetails" -> {
                    // Sell-offer and TorneToDetails paths pass tradeLeadId under TRADELEADID and,
                    // like the trading paths, clear the task and finish.
                    val intent1 =
                        Intent(this@NotificationActivity, TradingMainActivity::class.java)
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent1.putExtra("FROM_FCM", "SellOfferDetails")
                    intent1.putExtra("TRADELEADID", dataModel.tradeLeadId)
                    intent1.putExtra("businessId", dataModel.businessId)
                    intent1.putExtra("businessName", dataModel.businessName)
                    startActivity(intent1)
                    finish()
                }

                "TorneToDetails" -> {
                    val intent1 =
                        Intent(this@NotificationActivity, TradingMainActivity::class.java)
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent1.putExtra("FROM_FCM", "TorneToDetails")
                    intent1.putExtra("TRADELEADID", dataModel.tradeLeadId)
                    intent1.putExtra("businessId", dataModel.businessId)
                    intent1.putExtra("businessName", dataModel.businessName)
                    startActivity(intent1)
                    finish()
                }

                "subscription" -> {
                    // The subscription path clears the task into LaunchpadActivity but does not
                    // call finish, unlike the trading paths.
                    val intent1 =
                        Intent(this@NotificationActivity, LaunchpadActivity::class.java)
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent1.putExtra("FROM_FCM", "subscription")
                    intent1.putExtra("businessId", dataModel.businessId)
                    intent1.putExtra("businessName", dataModel.businessName)
                    startActivity(intent1)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Builds a new adapter on every call instead of updating the old one; the adapter receives a
     * copy of result, and the activity is passed twice, presumably as context and as a listener.
     */
    private fun setNotificationList(result: List<NotificationDataModel>) {
        val notificationListAdapter = NotificationAdapter(
            this@NotificationActivity,
            ArrayList(result),
            this@NotificationActivity
        )
        // The member field is reassigned so other code reaches the adapter that is currently
        // shown.
        this.notificationListAdapter = notificationListAdapter
        binding.recyclerView.adapter = notificationListAdapter
        // Keeps the list near the last chosen entry after a rebuild; the position must be valid
        // for the new data.
        binding.recyclerView.scrollToPosition(selectedPosition)
    }

    /**
     * The toolbar up arrow, set in onCreate, simply closes this screen instead of navigating up.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows a rounded dialog with the dialog_success layout. The user cannot cancel it and must
     * dismiss it with the Done button. findViewById is called after show() because the dialog
     * installs its content view only when shown, and each !! throws if the layout lacks that id.
     */
    private fun showErrorDialog(activity: NotificationActivity, message: String) {
        val builder = MaterialAlertDialogBuilder(
            activity,
            R.style.MaterialAlertDialog_Rounded
        )
        val dialog: AlertDialog = builder
            .setView(
                LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_success, null, false)
            )
            .create()
        dialog.setCancelable(false)
        dialog.show()
        // The icon is replaced with ic_user_exists, and the title is set to the sorry text, before
        // the message goes into the description.
        val ivDialogIcon = dialog.findViewById<CircleImageView>(R.id.dialogIcon)!!
        ivDialogIcon.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_user_exists,
                null
            )
        )
        val tvDialogTitle =
            dialog.findViewById<MaterialTextView>(R.id.dialogTitle)!!
        tvDialogTitle.text = getString(R.string.text_we_are_sorry)
        val tvDescription = dialog.findViewById<MaterialTextView>(
            R.id.dialogDescription
        )!!
        tvDescription.text = message
        val btnDialog = dialog.findViewById<MaterialButton>(R.id.dialogButton)!!
        btnDialog.text = getString(R.string.text_done)
        btnDialog.setOnClickListener { dialog.dismiss() }
    }

    companion object {
        /**
         * A companion function can still read the private binding through the activity parameter.
         * It is called only from observers registered after binding is assigned.
         */
        private fun setProgressVisible(
            activity: NotificationActivity,
            isVisible: Boolean
        ) {
            // INVISIBLE hides the indicator but keeps its layout space, so surrounding views do
            // not shift when loading starts or stops.
            activity.binding.progressIndicator.visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

}
