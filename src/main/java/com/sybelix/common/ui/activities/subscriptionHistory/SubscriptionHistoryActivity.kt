/*
 * Shows the user's subscription history as a paged, vertical list fed by the view model's paging
 * LiveData. The adapter's load-state flow drives the progress bar, error toasts and the empty
 * view. The view model's event flow drives reloads and the choice between the full no-network view
 * and a snackbar. onCreate wires every observer and collector before its final setStateEvent call
 * starts loading.
 */
package com.sybelix.common.ui.activities.subscriptionHistory

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.databinding.ActivitySubscriptionHistoryBinding
import app.res2.DrawableResources
import com.sybelix.common.R.id as IdRes
import app.res2.MenuRes
import app.res2.StringResources
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlow
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.notification.NotificationActivity
import com.sybelix.common.ui.base.BaseActivity
import com.google.android.material.snackbar.Snackbar
import emptystate.EmptyStateHelper

class SubscriptionHistoryActivity : BaseActivity() {

    private val viewModel: SubscriptionHistoryViewModel by viewModels()

    private lateinit var binding: ActivitySubscriptionHistoryBinding
    lateinit var historyAdapter: SubscriptionHistoryAdapter
    private lateinit var notificationItem: MenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySubscriptionHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(StringResources.subscription_history)
        }

        historyAdapter = SubscriptionHistoryAdapter()

        // The indefinite snackbar stays up until dismissed. It is used only when the network drops
        // while items are already listed.
        snack = Snackbar.make(binding.root, getString(StringResources.text_network_not_available), Snackbar.LENGTH_INDEFINITE)

        EmptyStateHelper.setupExceptionView(
            ExceptionItems.EMPTY.label, layoutInflater, binding.emptyView, ""
        )

        EmptyStateHelper.setupExceptionView(
            ExceptionItems.NO_NETWORK.label, layoutInflater, binding.noNetworkView, ""
        )

        // Both exception views start hidden. Only the collectors below reveal them.
        binding.emptyView.visibility = View.GONE
        binding.noNetworkView.visibility = View.GONE

        binding.planHistory.apply {
            adapter = historyAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        viewModel.pagingDataLiveData.observe(this) {
            // submitData takes the activity lifecycle so the adapter can pause and resume paging
            // with it.
            historyAdapter.submitData(lifecycle, it)
        }

        collectLatestFlow(this, historyAdapter.loadStateFlow) { combinedLoadStates ->
            when (val loadState = combinedLoadStates.refresh) {
                is LoadState.Loading -> {
                    setProgressVisible(true)
                }
                is LoadState.Error -> {
                    setProgressVisible(false)
                    showShortToast(loadState.error.message)
                }
                is LoadState.NotLoading -> {
                    setProgressVisible(false)
                }
            }
            // The list counts as empty only when the source refresh has finished, append reports
            // end of pagination, and the adapter holds zero items. For example, a finished refresh
            // whose append has not reached its end keeps the empty view hidden.
            val isListEmpty = combinedLoadStates.source.refresh is LoadState.NotLoading &&
                    combinedLoadStates.append.endOfPaginationReached && historyAdapter.itemCount < 1

            binding.emptyView.visibility = if (isListEmpty) View.VISIBLE else View.GONE
        }

        collectLatestFlow(this, viewModel.eventFlow) { event ->
            when (event) {
                is RefreshEvent -> {
                    // A refresh event reloads only when nothing is shown. A populated list keeps
                    // its current data.
                    if (historyAdapter.itemCount < 1) {
                        viewModel.setStateEvent(LoadedState.instance)
                    }
                }
                is NoNetworkViewVisibility -> {
                    if (event.isVisible) {
                        // When offline with zero items, the no-network view replaces the empty
                        // view. With one or more items, the list stays and the snackbar appears
                        // instead.
                        if (historyAdapter.itemCount < 1) {
                            binding.noNetworkView.visibility = View.VISIBLE
                            binding.emptyView.visibility = View.GONE
                            snack.dismiss()
                        } else {
                            snack.show()
                        }
                    } else {
                        // Coming back online hides both the no-network view and the snackbar. It
                        // does not reload on its own; that happens through RefreshEvent.
                        binding.noNetworkView.visibility = View.GONE
                        snack.dismiss()
                    }

                }
            }
        }

        // This call comes last, after the adapter observer and both collectors are set up, so the
        // first load's states and events reach them.
        viewModel.setStateEvent(LoadedState.instance)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuRes.menu_notification_listing, menu)
        notificationItem = menu.findItem(IdRes.common_action_notification)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        } else if (item.itemId == IdRes.common_action_notification) {
            val intent = Intent(this@SubscriptionHistoryActivity, NotificationActivity::class.java)
            // This flag tells NotificationActivity to list every notification.
            intent.putExtra("show_all_notification", true)
            startActivity(intent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This is overridden to do nothing, so network feedback on this screen comes only from the
     * NoNetworkViewVisibility handling in onCreate.
     */
    override fun showNetworkSnackBar(visible: Boolean) {
        // no op
    }

    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the progress bar's layout space, so surrounding
            // views do not shift when loading ends.
            binding.progressBar.visibility = View.INVISIBLE
        }
    }

}
