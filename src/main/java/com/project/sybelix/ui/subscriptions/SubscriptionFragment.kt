/*
 * Shows the user's subscription screen, switching between an active-plan card and a tabbed list of
 * plans to buy. Each onResume asks the view model for the subscription status; the LiveData
 * observers pass most successful results back into view model setters, and the cards are switched
 * and filled only inside the TaskEvent collector. setScreenActive stores isRenewed and
 * renewVisibility, which the popup menu, action button and cancel dialog read later. isFromQc
 * comes from the fragment arguments and decides whether the host activity is finished when the
 * user leaves for another activity or presses back. onViewCreated must set binding and
 * topupPagingAdapter before subscribeObservers runs, because the load-state collector reads the
 * adapter's flow.
 */
package com.project.sybelix.ui.subscriptions

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.notification.NotificationActivity
import com.sybelix.common.ui.activities.subscriptionHistory.SubscriptionHistoryActivity
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.referandreward.ui.ReferHomeActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.R
import com.project.sybelix.business.domain.model.subscriptionList.SubscriptionPlan
import com.project.sybelix.business.domain.model.topupList.TopupPlan
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.datasource.network.models.activeSubscription.ActiveSubscriptionResponseData
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.subscriptions.adapter.TopupPagingAdapter
import com.project.sybelix.ui.subscriptions.adapter.TopupPlanAdapter
import com.project.sybelix.ui.subscriptions.adapter.ViewPagerAdapter
import com.project.sybelix.ui.subscriptions.payTopup.PayTopUpActivity
import com.project.agrireach.ui.subscriptions.paysubscription.PaySubscriptionActivity
import com.project.sybelix.ui.subscriptions.upgrade.UpgradePlanActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.TabbedPagerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Hilt injects the view model's dependencies; the fragment itself is the click listener of the
 * paged top-up adapter, so taps on a paged plan arrive in onItemClick.
 */
@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment(), TopupPagingAdapter.OnItemClickListener {

    private val subscriptionViewModel: SubscriptionViewModel by viewModels()

    private lateinit var binding: TabbedPagerBinding
    private lateinit var topupPagingAdapter: TopupPagingAdapter
    /**
     * Set only when an active-subscription response carries a non-null _id, and read by
     * onItemClick; as a lateinit property, reading it before that first assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionIdForTopUp: String
    /**
     * Copied from the active subscription in setScreenActive; when true the action button asks for
     * confirmation before upgrading, and the cancel dialog uses the renewed wording.
     */
    private var isRenewed = false
    /**
     * Stays false until an active plan is shown, so the renew menu item is hidden for a screen
     * without an active plan.
     */
    private var renewVisibility = false
    /**
     * Read once from the "IS_FROM_QC" argument in onViewCreated; missing arguments or a missing
     * key both give false.
     */
    private var isFromQc = false

    /**
     * Fills the active card from the response: plan name, expiry label, the renewed flag, whether
     * renewal is offered, and the two usage bars. The lint suppression covers the concatenated
     * texts built here.
     */
    @SuppressLint("SetTextI18n")
    private fun setScreenActive(data: ActiveSubscriptionResponseData) {
        binding.subtitleText.setText(data.subscriptionPlan?.name)
        // The expiry date is shown under the "expire on" label on every API level.
        val expiryDate = data.expiryDate
        binding.titleText.text = getString(R.string.text_expire_on) + " " + expiryDate

        isRenewed = data.isRenewed


        //check, is this expiry date valid for renew
        val expiryDate1 = data.expiryDate // input date
        // No time zone is set, so the date is read in the device's default zone and parses to
        // midnight at the start of that day.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy")

        // Parse the input date string to a Date object
        val expiryDate2: Date = dateFormat.parse(expiryDate1)
        // Get the current date
        val currentDate: Date = Calendar.getInstance().time
        // Calculate the difference in milliseconds between the two dates
        val expiryTime: Long = expiryDate2.time - currentDate.time
        // Calculate the number of days left before expiry
        val daysLeft = expiryTime / (1000 * 60 * 60 * 24)
        // Renew is offered only when fewer than 3 days are left before expiry
        renewVisibility = daysLeft >= 0 && daysLeft < 3

        // Update quality inspection progress
        data.subscriptionPlan?.let {
            // The block runs only when a plan object is present, but the counts are read from the
            // response itself, not from the plan.
            binding.fourthText.text = getString(R.string.text_quality_inspection)
            binding.thirdText.text =
                "${data.qcReportsRemainingCount}/${data.qcReportsTotalCount}"
            val maxValue = data.qcReportsTotalCount
            val progress = data.qcReportsRemainingCount
            // The bar's maximum is the total and its progress the remaining count, so it fills by
            // what is left: 3 remaining of 10 fills 30%.
            binding.secondProgress.max = maxValue
            binding.secondProgress.progress = progress
        }


        // Update ListingProgress
        data.subscriptionPlan?.let {
            // Same pattern as the inspection bar, applied to business listings on the first bar.
            binding.secondText.text = getString(R.string.listing)
            binding.firstText.text =
                "${data.businessListingRemainingCount}/${data.businessListingTotalCount}"
            val maxValue = data.businessListingTotalCount
            val progress = data.businessListingRemainingCount
            binding.progressBar.max = maxValue
            binding.progressBar.progress = progress
        }

    }

    /**
     * Sets up the binding, the paged grid, the click handlers, the observers and the back
     * handling, in that order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide the home/up button in the action bar
        val toolbar = (activity as AppCompatActivity)
        toolbar.supportActionBar?.apply {
            setHomeButtonEnabled(false)
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }
        // Without this opt-in, onCreateOptionsMenu and onOptionsItemSelected are not called for
        // this fragment.
        setHasOptionsMenu(true)
        binding = TabbedPagerBinding.bind(view)
        // Hidden at start; only Loading states and the paging load states show it.
        binding.loadingIndicator.visibility = View.INVISIBLE

        //Setting adapters initially
        topupPagingAdapter = TopupPagingAdapter(isActive = true, this)
        // Kept hidden until an ActiveSubscriptionStatus event makes it visible.
        binding.firstCard.visibility = View.INVISIBLE
        isFromQc = arguments?.getBoolean("IS_FROM_QC",false)?:false

        binding.recyclerView.apply {
            adapter = topupPagingAdapter
            layoutManager = GridLayoutManager(context, 2)
        }

        binding.iconImage.setOnClickListener {
            showMenu()
        }
        binding.actionButton.setOnClickListener {
            // A renewed plan goes through upgradeConfirmDialog first; otherwise the upgrade screen
            // opens directly with type "Upgrade".
            if (isRenewed) {
                upgradeConfirmDialog()
            } else {
                startActivity(Intent(context, UpgradePlanActivity::class.java).apply {
                    putExtra("subscription_type", "Upgrade")
                })
                if(isFromQc) requireActivity().finish()
            }
        }

        subscribeObservers()

        // Enabled only when opened from QC, where back finishes the activity; otherwise back is
        // handled normally.
        val callback = object :OnBackPressedCallback(isFromQc){
            override fun handleOnBackPressed() {
                if(isFromQc) requireActivity().finish()
            }

        }
        // Registered with the view lifecycle owner, so the callback goes away when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,callback)

    }

    /**
     * Shown after a successful cancellation. Taps outside do not close it, so closing it by touch
     * goes through the button, which moves the view model to the no-active-plan state via
     * deActivePlan.
     */
    private fun cancelSubscriptionDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
        val inflater = LayoutInflater.from(context).inflate(R.layout.dialog_profile_updated, null)
        builder.setView(inflater)
        val dialog = builder.create()
        dialog.show()
        val screenButton: MaterialButton? = dialog.findViewById(R.id.dialogButton)
        val tv_title : MaterialTextView? = dialog.findViewById(R.id.dialogTitle)
        val tv_description : MaterialTextView? = dialog.findViewById(R.id.dialogDescription)

        tv_title?.text = getString(R.string.success)
        tv_description?.text = getString(R.string.cancel_subscription)
        dialog.setCanceledOnTouchOutside(false)

        screenButton?.setOnClickListener {
         subscriptionViewModel.deActivePlan()
         dialog.dismiss()

        }
   }


    /**
     * Every observer and the paging load-state collector toggle this one indicator, so whichever
     * reports last decides whether it shows.
     */
    private fun displayProgressBar(isDisplayed: Boolean) {
        // Show progress bar when data is loading
        binding.loadingIndicator.visibility =
            if (isDisplayed) View.VISIBLE else View.INVISIBLE
    }

    // Shows the given top-up plans in the recycler view
    private fun sendData(list: List<TopupPlan>) {
        // Replaces the paged adapter on the recycler view with a list adapter; the cast needs the
        // list to be an ArrayList at runtime, and any other List type throws ClassCastException.
        val layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter =
            TopupPlanAdapter(list as ArrayList<TopupPlan>, requireContext(), true)
    }

    /**
     * Builds a fresh two-tab pager on each call, with the plan list tab first and the top-up tab
     * second, owned by childFragmentManager so the tab fragments belong to this fragment.
     * IS_FROM_QC is passed on to the plan tab.
     */
    private fun setScreenDeActive(list: List<SubscriptionPlan>) {
        val adapter = ViewPagerAdapter(childFragmentManager)
        val subscriptionPlanFragment = SubscriptionPlanFragment()

        val bundle = Bundle()
        bundle.putBoolean("IS_FROM_QC",isFromQc)
        subscriptionPlanFragment.arguments = bundle

        val s: String = getString(R.string.text_subscription_plans)
        adapter.addFragment(subscriptionPlanFragment, s)
        adapter.addFragment(TopupPlanFragment(), getString(R.string.topup_plans))
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setTopUpAdapter(data: PagingData<TopupPlan>) {
        // Tied to the view's lifecycle, so submitted paging work stops when the view is destroyed.
        topupPagingAdapter.submitData(viewLifecycleOwner.lifecycle,data)
    }

    /**
     * The popup opens on the icon tap; the renew item appears only when setScreenActive found
     * fewer than three days left.
     */
    private fun showMenu() {
        val popup = PopupMenu(requireContext(), binding.iconImage, Gravity.START)
        popup.menuInflater.inflate(R.menu.subscription_menu, popup.menu)
        popup.menu.findItem(R.id.renew_menu).isVisible = renewVisibility

        popup.show()

        //click listener
        popup.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.history_menu -> {
                    startActivity(Intent(context, SubscriptionHistoryActivity::class.java))
                }
                R.id.renew_menu -> {
                    // The answer arrives on renewState, which either opens payment or shows the
                    // renew warning.
                    subscriptionViewModel.checkRenewStatus()
                }
                R.id.cancel_subscription_menu->{
                    showCancelDialog(isRenewed)

                }
            }
            // Every item click is reported as handled, including ids not matched above.
            true
        }
    }

    /**
     * Shown when the renew check says the plan cannot be renewed; it offers an upgrade instead.
     */
    private fun showRenewWarningDialog() {
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.MaterialAlertDialog_Rounded)
        val inflater = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_cancel_subscription, null)
        builder.setView(inflater)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)

        if (!dialog.isShowing) {
            dialog.show()
        }
        // Dialog Content Customizations (If Any)
        val tv_title: MaterialTextView = dialog.findViewById(R.id.dialogTitle)!!
        tv_title.text = getString(R.string.upgrade_subscription)
        val tv_description : MaterialTextView = dialog.findViewById(R.id.dialogDescription)!!
        tv_description.text = getString(R.string.renew_subscription_warning_content)
        val image : CircleImageView? = dialog.findViewById(R.id.dialogIcon)
        image?.setImageResource(R.drawable.ic_circle_renew)


        val negativeButton: MaterialButton? = dialog.findViewById(R.id.dialogButtonCancel)
        val positiveButton: MaterialButton? = dialog.findViewById(R.id.dialogButtonOk)

        // Positive Button Click Listener (If Any)
        positiveButton?.text = getString(R.string.text_yes)
        negativeButton?.text = getString(R.string.text_No)
        // Same upgrade path as the action button: open the upgrade screen with type "Upgrade",
        // close the dialog, and finish the host when opened from QC.
        positiveButton?.setOnClickListener {
            val intent = Intent(context, UpgradePlanActivity::class.java)
            intent.putExtra("subscription_type","Upgrade")
            startActivity(intent)
            dialog.dismiss()
            if(isFromQc) requireActivity().finish()
        }
        // Negative Button Click Listener (If Any)
        negativeButton?.setOnClickListener {
            dialog.dismiss()
        }

    }

    /**
     * All LiveData observers use viewLifecycleOwner, so they stop when the view is destroyed and
     * are registered again when it is recreated.
     */
    private fun subscribeObservers() {

        subscriptionViewModel.dataState.observe(
            viewLifecycleOwner,
            Observer { dataState ->
                when (dataState) {
                    is DataState.Error -> {
                        // Errors of the plan list are not shown
                    }

                    is DataState.Loading -> {
                        // Show progress bar when the task is loading
                        displayProgressBar(dataState.loading)
                    }

                    is DataState.Success -> {
                        // A successful plan list is handed back to the view model rather than
                        // drawn here.
                        subscriptionViewModel.setDeActivePlan(dataState.data)
                    }
                }
            }
        )

        subscriptionViewModel.activeDataState.observe(
            viewLifecycleOwner
        ) { dataState ->
            when (dataState) {
                is DataState.Error -> {
                    // Show the error message as a toast
                    context?.let { CommonUtils.showShortToast(it, dataState.exception.message) }
                }

                is DataState.Loading -> {
                    // Show progress bar when the task is loading
                    displayProgressBar(dataState.loading)
                }

                is DataState.Success -> {
                    // A success without a subscription id is treated as having no active plan;
                    // only a response with an id is stored for top-ups and passed on.
                    if (dataState.data.data?._id != null) {
                        subscriptionIdForTopUp = dataState.data.data._id
                        subscriptionViewModel.setUpScreen(dataState.data)

                    } else {
                        subscriptionViewModel.deActivePlan()
                    }

                }
            }

        }

        subscriptionViewModel.topupDataState.observe(
            viewLifecycleOwner
        ) { dataState ->
            when (dataState) {
                is DataState.Error -> {
                    // Show the error message as a toast
                    context?.let { CommonUtils.showShortToast(it, dataState.exception.message) }
                }

                is DataState.Loading -> {
                    // Show progress bar when the task is loading
                    displayProgressBar(dataState.loading)
                }

                is DataState.Success -> {
                    // Top-up results are likewise handed back to the view model.
                    subscriptionViewModel.setTopupData(dataState.data)

                }
            }

        }

        subscriptionViewModel.topupDataStateApp.observe(
            viewLifecycleOwner
        ) {
            setTopUpAdapter(it)
        }


        // Only the refresh state drives the indicator; append and prepend loads do not show it.
        CommonUtils.collectLatestFlowInFragment(this, topupPagingAdapter.loadStateFlow) {
            when (val refresh = it.refresh) {
                is LoadState.Loading -> {
                    displayProgressBar(true)
                }

                is LoadState.Error -> {
                    // Show error dialog if loading the top-up plans fails
                    displayProgressBar(false)
                    // The error dialog is shown only while the fragment is attached to an
                    // activity.
                    activity?.let { fragmentActivity -> refresh.showErrorDialog(fragmentActivity) }
                }

                is LoadState.NotLoading -> {
                    displayProgressBar(false)
                }
            }

            if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && topupPagingAdapter.itemCount < 1) {
                // Empty state is not handled
            }
        }


        subscriptionViewModel.cancelSubscription.observe(viewLifecycleOwner,
            Observer { dataState ->
                when (dataState) {
                    is DataState.Error -> {
                        // Show the error message as a toast
                        context?.let { CommonUtils.showShortToast(it, dataState.exception.message) }
                    }

                    is DataState.Loading -> {
                        // Show progress bar when the task is loading
                        displayProgressBar(dataState.loading)
                    }

                    is DataState.Success -> {
                        // A successful cancellation shows the success dialog; its button then
                        // calls deActivePlan.
                        cancelSubscriptionDialog()
                    }
                }
            })

        /** Task Observing*/
        CommonUtils.collectLatestFlowInFragment(this, subscriptionViewModel.taskEvent) {
            // The screen's state changes arrive here, one event per step of the status flow.
            when (it) {

                is TaskEvent.SubscriptionStatus -> {
                    // A true status activates the plan when list data is present and requests
                    // top-up plans either way; a false status goes to the no-active-plan path.
                    if (it.data) {
                        val activeData = it.listData
                        if (activeData != null) {
                            subscriptionViewModel.activePlan(activeData)
                        }
                        subscriptionViewModel.getTopupplan()
                    } else {
                        subscriptionViewModel.deActivePlan()
                    }
                }

                is TaskEvent.ActiveSubscriptionStatus -> {
                    // The active card is shown and the plan card hidden before the data is filled
                    // in, and the view model is then told about the shown subscription.
                    binding.firstCard.visibility = View.VISIBLE
                    binding.secondCard.visibility = View.INVISIBLE
                    setScreenActive(it.data)
                    subscriptionViewModel.updateSubscription(it.data)
                }

                is TaskEvent.deActiveSubscriptionStatus -> {
                    // The reverse of the active case: the plan pager replaces the active card.
                    binding.firstCard.visibility = View.INVISIBLE
                    binding.secondCard.visibility = View.VISIBLE
                    setScreenDeActive(it.data)
                }

                is TaskEvent.TopupData -> {
                    sendData(it.data)
                }

                // The cast needs the host to be LaunchpadActivity; the fragment pops itself off
                // the back stack, then opens the drawer so a business can be chosen.
                TaskEvent.ChooseBusinessAlert -> {
                    activity?.let { CommonUtils.showShortToast(it, "Select business first") }
                    findNavController().popBackStack()
                    val activity = activity as LaunchpadActivity
                    activity.openDrawer()
                }
            }

        }

        subscriptionViewModel.renewState.observe(viewLifecycleOwner,
            Observer { dataState ->
                when (dataState) {
                    is DataState.Error -> {
                        // Show the error message as a toast

                        CommonUtils.showShortToast(requireActivity(), dataState.exception.message)
                    }

                    is DataState.Loading -> {
                        // Show progress bar when the task is loading
                        displayProgressBar(dataState.loading)
                    }

                    is DataState.Success -> {
                        // The non-null assertion requires the success data; when renewal is
                        // allowed the current plan goes to the payment screen with type "Renew",
                        // otherwise the warning dialog offers an upgrade.
                        if (dataState.data!!.renew) {
                            val intent = Intent(requireActivity(), PaySubscriptionActivity::class.java)
                            intent.putExtra("subscriptionData", dataState.data.currentPlanData)
                            intent.putExtra("subscription_type","Renew")
                            startActivity(intent)
                            if(isFromQc) requireActivity().finish()
                        } else {
                            showRenewWarningDialog()
                        }


                    }
                }
            })


    }

    /**
     * Asks for confirmation before upgrading a plan that is already renewed; confirming leads to
     * the same upgrade screen as the direct path.
     */
    private fun upgradeConfirmDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
        val inflater = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_subscription, null)
        builder.setView(inflater)
        val dialog = builder.create()
        dialog.show()
            // Dialog Content Customizations (If Any)
        val image : CircleImageView? = dialog.findViewById(R.id.dialogIcon)
        image?.setImageResource(R.drawable.ic_location_warning)

            val tv_title : MaterialTextView = dialog.findViewById(R.id.dialogTitle)!!
            val tv_description : MaterialTextView = dialog.findViewById(R.id.dialogDescription)!!

            tv_title.text = getString(R.string.text_upgrade_confirm)
            tv_description.text = getString(R.string.upgrade_subscription_content_with_renew)

            val positiveButton : MaterialButton = dialog.findViewById(R.id.dialogButtonOk)!!
            val negativeButton : MaterialButton = dialog.findViewById(R.id.dialogButtonCancel)!!

            // Positive Button Click Listener (If Any)
            positiveButton.text = getString(R.string.text_yes)
            negativeButton.text = getString(R.string.text_No)
            positiveButton.setOnClickListener {
               val intent = Intent(context, UpgradePlanActivity::class.java)
                intent.putExtra("subscription_type","Upgrade")
                startActivity(intent)
                dialog.dismiss()
                if(isFromQc) requireActivity().finish()

            }

            // Negative Button Click Listener (If Any)
            negativeButton.setOnClickListener {
                dialog.dismiss()
            }

    }
    /**
     * For a renewed plan both title and description change; otherwise only the description changes
     * and the layout's own title stays. Confirming starts the cancellation, whose result comes
     * back on the cancelSubscription LiveData.
     */
    private fun showCancelDialog(isRenewed: Boolean) {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
        val inflater = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_subscription, null)
        builder.setView(inflater)
        val dialog = builder.create()
        dialog.show()
            // Dialog Content Customizations (If Any)
            val tv_title : MaterialTextView? = dialog.findViewById(R.id.dialogTitle)
            val tv_description : MaterialTextView? = dialog.findViewById(R.id.dialogDescription)
        if(isRenewed){
            tv_title!!.text = getString(R.string.text_cancel_confirm)
            tv_description!!.text = getString(R.string.cancel_subscription_content_with_renew)
        }else{
            tv_description!!.text = getString(R.string.cancel_subscription_content)
        }


            val positiveButton : MaterialButton? = dialog.findViewById(R.id.dialogButtonOk)
            val negativeButton : MaterialButton? = dialog.findViewById(R.id.dialogButtonCancel)

            // Positive Button Click Listener (If Any)
            positiveButton!!.text = getString(R.string.text_yes)
            negativeButton!!.text = getString(R.string.text_No)
            positiveButton.setOnClickListener {
              subscriptionViewModel.cancelSubscription()
                dialog.dismiss()

            }

            // Negative Button Click Listener (If Any)
            negativeButton.setOnClickListener {
                dialog.dismiss()
            }

    }

    /**
     * Adds the shared top-bar menu whose notification and wallet items are handled in
     * onOptionsItemSelected.
     */
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_global_subscription, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The tapped plan and the stored subscription id go to the top-up payment screen; this relies
     * on an active response having set subscriptionIdForTopUp first.
     */
    override fun onItemClick(data: TopupPlan) {
        val intent = Intent(requireActivity(),PayTopUpActivity::class.java)
        intent.putExtra("topup",data)
        intent.putExtra("subscriptionid", subscriptionIdForTopUp)
        startActivity(intent)
        if(isFromQc) requireActivity().finish()

    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The else branch returns from the function with the superclass result, so startActivity
        // runs only for the notification and wallet items.
        val intent = when (item.itemId) {
            R.id.action_notification -> Intent(context, NotificationActivity::class.java).apply {
                putExtra("show_all_notification", true)
            }

            R.id.action_wallet -> Intent(context, ReferHomeActivity::class.java).apply {
                putExtra("Route", "Wallet")
            }

            else -> return super.onOptionsItemSelected(item)
        }
        startActivity(intent)
        return true
    }

    /**
     * Asking again on every resume refreshes the screen after returning from the payment, upgrade
     * or history screens.
     */
    override fun onResume() {
        super.onResume()
        subscriptionViewModel.getSubscriptionStatus()

    }

    companion object {
        @JvmStatic
        fun onUpgradeDialogDismissed(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onRenewWarningDismissed(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onCancelDialogDismissed(dialog: AlertDialog, view: View) = dialog.dismiss()
    }
}
