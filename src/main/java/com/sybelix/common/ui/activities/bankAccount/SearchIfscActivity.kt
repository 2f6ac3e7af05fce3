/*
 * Shows an IFSC search screen. It builds its view binding by hand from an inflated layout and
 * attaches SearchIfscClickListener kind 0 to the search icon and kind 1 to the select button. It
 * then renders whatever BankAccountViewModel posts to bankStateLiveData. A success is cast to
 * IfscDetailsResponse, stored in ifscDetailsResponse and written into the detail text views.
 * Loading states toggle the progress bar, and errors show a toast. The binding must exist before
 * the listeners are built, because each listener receives it.
 */
package com.sybelix.common.ui.activities.bankAccount

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.sybelix.common.business.domain.model.bankAccount.IfscDetailsResponse
import com.sybelix.common.business.domain.utils.CommonUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.common.databinding.ActivitySearchIfscBinding
import app.res2.DrawableResources
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutRes
import app.res2.StringResources
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

@AndroidEntryPoint
class SearchIfscActivity : Hilt_SearchIfscActivity() {
    /**
     * This is created lazily on first access and kept across configuration changes by the
     * activity's ViewModelStore.
     */
    internal val viewModel by viewModels<BankAccountViewModel>()
    private lateinit var binding: ActivitySearchIfscBinding
    /**
     * Only the success branch of the observer sets this, so reading it before any success throws
     * UninitializedPropertyAccessException. It is internal, so other code in the module can read
     * it.
     */
    internal lateinit var ifscDetailsResponse: IfscDetailsResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is inflated without a parent and not attached; setContentView below attaches it as
        // the content view.
        val view = layoutInflater.inflate(LayoutRes.activity_search_ifsc, null, false)

        // Looks up a required child of the inflated layout, failing the way a generated view binding does
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws if its id is absent, so a layout that lacks any of these views fails
        // here, at creation, instead of later.
        val appBarLayout = requireChild<AppBarLayout>(IdRes.appBarLayout2)
        val selectBankAccountButton = requireChild<MaterialButton>(IdRes.button_select_bank_account)
        val myReportsCard = requireChild<MaterialCardView>(IdRes.card_my_reports)
        val ifscCodeEditText = requireChild<TextInputEditText>(IdRes.edt_ifsc_code)
        val searchImageView = requireChild<ImageView>(IdRes.imageview_search)
        val ifscCodeInputLayout = requireChild<TextInputLayout>(IdRes.input_ifsc_code)
        val materialCardView = requireChild<MaterialCardView>(IdRes.materialCardView)
        val progressBar = requireChild<CircularProgressIndicator>(IdRes.progressBar)
        val districtTextView = requireChild<TextView>(IdRes.textview_district)
        val bankAddressTextView = requireChild<TextView>(IdRes.textview_ifsc_bank_address)
        val bankNameTextView = requireChild<TextView>(IdRes.textview_ifsc_bank_name)
        val branchNameTextView = requireChild<TextView>(IdRes.textview_ifsc_branch_name)
        val ifscCodeTextView = requireChild<TextView>(IdRes.textview_ifsc_ifsc_code)
        val micrCodeTextView = requireChild<TextView>(IdRes.textview_ifsc_micr_code)
        val stateTextView = requireChild<TextView>(IdRes.textview_state)
        val toolbar = requireChild<Toolbar>(IdRes.toolbar)
        // The cast requires the layout root to be a ConstraintLayout, or it throws
        // ClassCastException. The argument order must match the binding constructor's parameters
        // one for one.
        binding = ActivitySearchIfscBinding(
            view as ConstraintLayout,
            appBarLayout, selectBankAccountButton, myReportsCard, ifscCodeEditText, searchImageView,
            ifscCodeInputLayout, materialCardView, progressBar, districtTextView, bankAddressTextView,
            bankNameTextView, branchNameTextView, ifscCodeTextView, micrCodeTextView, stateTextView,
            toolbar
        )
        setContentView(binding.root)
        // The toolbar becomes the action bar, so the up indicator set below appears on it and taps
        // on it reach onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // Kinds 0 and 1 select different behaviour inside SearchIfscClickListener, and both share
        // this binding and activity.
        binding.imageviewSearch.setOnClickListener(SearchIfscClickListener(binding, this, 0))
        binding.buttonSelectBankAccount.setOnClickListener(SearchIfscClickListener(binding, this, 1))
        // This activity is the lifecycle owner, so values arrive only while it is at least
        // started, and the observer is removed on destroy.
        viewModel.bankStateLiveData.observe(this) { viewState ->
            when (viewState) {
                is ResultSuccess -> {
                    // When baseContext is null the toast is skipped, but the fields below are
                    // still filled.
                    baseContext?.let { CommonUtils.showShortToast(it, getString(StringResources.text_address_added)) }
                    // This cast throws ClassCastException if a success carries any other data
                    // type.
                    val ifscDetailsResponse = viewState.data as IfscDetailsResponse
                    this@SearchIfscActivity.ifscDetailsResponse = ifscDetailsResponse
                    binding.textviewDistrict.text = ifscDetailsResponse.bank
                    binding.textviewIfscBankName.text = ifscDetailsResponse.bank
                    binding.textviewIfscIfscCode.text = ifscDetailsResponse.ifsc
                    binding.textviewIfscBranchName.text = ifscDetailsResponse.branch
                    binding.textviewIfscBankAddress.text = ifscDetailsResponse.address
                    binding.textviewDistrict.text = ifscDetailsResponse.district
                    binding.textviewState.text = ifscDetailsResponse.state

                }

                is ResultError -> baseContext?.let {
                    CommonUtils.showShortToast(
                        it, getString(StringResources.text_something_went_wrong)
                    )
                }

                is LoadingState -> {
                    // INVISIBLE, rather than GONE, keeps the bar's space in the layout, so nearby
                    // views do not shift when loading starts or stops.
                    val isFetching: Boolean = viewState.isLoading
                    binding.progressBar.visibility =
                        if (isFetching) View.VISIBLE else View.INVISIBLE
                }

            }
        }

        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // An item whose id equals this fixed constant closes the screen and reports the event as
        // handled; all other items get the default handling.
        if (item.getItemId() == 16908332) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
