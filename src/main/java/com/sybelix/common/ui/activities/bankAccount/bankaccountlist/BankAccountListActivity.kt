/*
 * Shows the signed-in user's bank accounts, lets owners add or delete them, and starts a payment
 * screen when the view model asks for bank verification. Two LiveData streams carry the list-load
 * and delete results, and a single event flow drives everything else: network and empty views, the
 * adapter, the role-dependent controls and verification. Most refreshes go through the view model
 * as IdleViewState, issued on every resume, after a delete, after a successful payment and when
 * the network returns with nothing loaded. The role, the entry flag and the search views are
 * shared through companion fields and callbacks that other classes receive as this activity.
 */
package com.sybelix.common.ui.activities.bankAccount.bankaccountlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.collectLatestFlow
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems.EMPTY
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems.NO_NETWORK
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListResponse
import com.sybelix.common.datasource.network.models.bankAccount.DeleteBankAccountNetworkResponse
import com.sybelix.common.ui.activities.bankAccount.BankAccountTextWatcher
import com.sybelix.common.ui.activities.bankAccount.BankAccountViewModel
import com.sybelix.common.ui.activities.bankAccount.DeleteBankAccount
import androidx.appcompat.app.AlertDialog
import com.sybelix.common.ui.activities.bankAccount.AddBankAccountActivity
import com.sybelix.common.ui.activities.bankAccount.GetUserRole
import com.sybelix.common.ui.activities.bankAccount.IdleViewState
import com.sybelix.common.ui.activities.bankAccount.NetworkAvailableViewVisibility
import com.sybelix.common.ui.activities.bankAccount.NoNetworkViewVisibility
import com.sybelix.common.ui.activities.bankAccount.SetAddressList
import com.sybelix.common.ui.activities.bankAccount.VerifyBankDetails
import com.sybelix.common.ui.activities.razorPayPaymentGateway.PaymentActivity
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.common.databinding.ActivityBankAccountListBinding
import app.res2.DrawableResources
import app.res2.StringResources
import emptystate.EmptyStateHelper
import logging.log
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import java.util.Locale

@AndroidEntryPoint
class BankAccountListActivity : Hilt_BankAccountListActivity(), BankAccountListEntryPoint {
    lateinit var binding: ActivityBankAccountListBinding
    /**
     * Scoped to this activity by the viewModels() delegate, so a configuration change keeps the
     * same instance and its pending state.
     */
    internal val viewModel: BankAccountViewModel by viewModels()
    /**
     * Not set until the first SetAddressList event; the event handlers check isInitialized before
     * reading its items.
     */
    lateinit var bankAccountListAdapter: BankAccountListAdapter
    /**
     * Used only by the add button; its click can only happen after onCreate has registered it
     * further down.
     */
    lateinit var activityListener: ActivityResultLauncher<Intent>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankAccountListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = getString(StringResources.my_bank_accounts)
        }

        // Stored in the companion, so the value outlives this instance and is shared with any
        // other code that reads it.
        isFromProfile = intent.getBooleanExtra("is_from_profile", false)

        // Runs before any list request so GetUserRole can set isOwner, though both arrive
        // asynchronously.
        viewModel.getUserRole()
        EmptyStateHelper.showEmptyState(
            emptyStateType = NO_NETWORK.label,
            layoutInflater = layoutInflater,
            containerLayout = binding.noNetworkView,
            textReplicate = "",
        )
        EmptyStateHelper.showEmptyState(
            emptyStateType = EMPTY.label,
            layoutInflater = layoutInflater,
            containerLayout = binding.emptyViewSearch,
            textReplicate = getString(StringResources.text_no_search_result_found),
        )

        // All three state views start hidden; the event handlers decide later which one to show.
        binding.emptyView.visibility = View.GONE
        binding.emptyViewSearch.visibility = View.GONE
        binding.noNetworkView.visibility = View.GONE

        viewModel.accountStateLiveData.observe(this) { viewState ->
            viewState.let {
                when (it) {
                    is LoadingState -> {
                        binding.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.INVISIBLE
                    }

                    is ResultSuccess -> {
                        // Only the accounts list is handed on; the cast fails if the success data
                        // is any other type.
                        viewModel.setAddressList((it.data as BankAccountListResponse).accountsList)
                    }

                    is ResultError -> {
                        showShortToast(it.exception.message)
                    }
                }
            }
        }

        // Carries the result of DeleteBankAccount, issued from deleteAccount.
        viewModel.listStateLiveData.observe(this) { viewState ->
            viewState.let {
                when (it) {
                    is LoadingState -> {
                        binding.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.INVISIBLE
                    }

                    is ResultSuccess -> {
                        // After a delete succeeds, IdleViewState is issued twice: here, and again
                        // through the direct onResume() call below.
                        viewModel.setStateEvent(IdleViewState)
                        showShortToast((it.data as DeleteBankAccountNetworkResponse).message)
                        onResume()
                    }

                    is ResultError -> {
                        showShortToast(getString(StringResources.text_something_went_wrong))
                    }
                }
            }
        }

        collectLatestFlow(viewModel.eventFlow) {
            when (it) {
                is NoNetworkViewVisibility -> {
                    if (it.isVisible) {
                        // The no-network view is shown only when nothing is loaded yet (no
                        // adapter, or zero original items), so a list that is already displayed
                        // stays on screen while offline.
                        if (!::bankAccountListAdapter.isInitialized || bankAccountListAdapter.originalItems.size < 1) {
                            binding.noNetworkView.visibility = View.VISIBLE
                            binding.emptyView.visibility = View.GONE
                            binding.emptyViewSearch.visibility = View.GONE
                        }
                    } else {
                        binding.noNetworkView.visibility = View.GONE
                    }
                    snack.dismiss()
                }

                NetworkAvailableViewVisibility -> {
                    // Reconnecting issues IdleViewState again only when the screen still has no
                    // accounts; an existing list is left as it is.
                    if (!::bankAccountListAdapter.isInitialized || bankAccountListAdapter.originalItems.size < 1) {
                        viewModel.setStateEvent(IdleViewState)
                    }
                }

                is SetAddressList -> {
                    // A fresh adapter replaces the old one on every list event. isOwner is read at
                    // this moment, so the delete buttons follow whatever role has arrived by then.
                    bankAccountListAdapter = BankAccountListAdapter(
                        context = this,
                        showDeleteButton = isOwner,
                        originalItems = it.list as ArrayList<BankAccountListResponse.Data>,
                        onItemClickListener = this,
                    )

                    binding.bankAccountRv.adapter = bankAccountListAdapter

                    if (it.list.isNotEmpty()) {
                        // Clearing the search box resets any filter typed against the previous
                        // list.
                        binding.inputSearchQueryBank.setText("")
                        binding.inputSearchQueryBank.clearFocus()

                        binding.emptyView.visibility = View.GONE
                        binding.noNetworkView.visibility = View.GONE
                    } else {
                        binding.emptyView.visibility = View.VISIBLE
                        binding.noNetworkView.visibility = View.GONE
                    }

                    // Any earlier "no search result" view is hidden whenever a new list arrives,
                    // empty or not.
                    binding.emptyViewSearch.visibility = View.GONE
                }

                is GetUserRole -> {
                    "GetUser Role ${it.userRole.lowercase(Locale.getDefault())}".log()
                    val userRole = it.userRole.lowercase()
                    // Any role whose lowercase form contains "owner" ("Business Owner", as business
                    // onboarding stores it) counts as owner, as on the other screens; every other
                    // role, including an empty one, hides the add button and gets the contact-owner
                    // empty text.
                    isOwner = userRole.contains("owner")
                    // Non-owners never see the add button, so activityListener is only launched by
                    // owners.
                    binding.addNewBankAccount.visibility = if (isOwner) View.VISIBLE else View.GONE

                    // The empty-view text is rebuilt on each role event. For example, an "Admin"
                    // role gets the contact-owner text.
                    val text = if (isOwner) {
                        StringResources.text_empty_bank
                    } else {
                        StringResources.text_empty_bank_contact_owner
                    }

                    EmptyStateHelper.showEmptyState(
                        emptyStateType = EMPTY.label,
                        layoutInflater = layoutInflater,
                        containerLayout = binding.emptyView,
                        textReplicate = getString(text),
                    )
                }

                is VerifyBankDetails -> {
                    val intent = Intent(this, PaymentActivity::class.java)
                    // The flag is added to the PaymentActivity intent launched below.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("AMOUNT", 1.00)
                    intent.putExtra("BANK_ACCOUNT_ID", it.bankID)
                    intent.putExtra("TRANSACTIONTYPE", "BankAccountVerification")
                    // The result is handled by paymentLauncher at the end of the class, which
                    // refreshes only on RESULT_OK.
                    paymentLauncher.launch(intent)
                }
                else -> {}
            }
        }

        // A vertical, non-reversed list.
        binding.bankAccountRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.addNewBankAccount.setOnClickListener {
            activityListener.launch(Intent(this, AddBankAccountActivity::class.java))
        }

        // The result callback is empty. Coming back from the add screen still refreshes the list,
        // because onResume issues IdleViewState.
        activityListener =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ActivityResultCallback { },
            )

        binding.inputSearchQueryBank.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_search, 0, 0, 0)
        binding.inputSearchQueryBank.addTextChangedListener(BankAccountTextWatcher(this, 1))
        binding.inputSearchQueryBank.setOnTouchListener(ListTouchListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Every return to the screen (first start, back from add or payment) asks the view model
        // for the idle state again.
        viewModel.setStateEvent(IdleViewState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar back arrow closes the screen rather than navigating up to a parent.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /** Deletes the account; the dialog that asked for confirmation closes with it. */
    fun deleteAccount(bankAccountId: String, dialog: AlertDialog) {
        viewModel.setStateEvent(DeleteBankAccount(bankAccountId))
        dialog.dismiss()
    }

    /**
     * Leaves the search-empty view untouched while the no-network view is showing, so the two
     * never overlap. Otherwise it uses INVISIBLE rather than GONE, so the view keeps its space in
     * the layout.
     */
    fun searchEmptyViewVisibility(showEmptyView: Boolean) {
        when (binding.noNetworkView.visibility) {
            View.VISIBLE -> {
            }

            else -> {
                binding.emptyViewSearch.visibility = if (showEmptyView) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    override fun showNetworkSnackBar(isNetwork: Boolean) {
    }

    companion object {
        /**
         * Static, so the role outlives this activity; it stays false until a GetUserRole event
         * sets it.
         */
        var isOwner = false
        var isFromProfile = false
    }

    /**
     * Registered in a property initializer, which runs when the activity is constructed and so
     * before onCreate, as registerForActivityResult requires.
     */
    private val paymentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    viewModel.setStateEvent(IdleViewState)
                }
            },
        )
}
